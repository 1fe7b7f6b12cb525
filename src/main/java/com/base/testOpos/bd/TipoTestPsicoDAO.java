/*
 * Looks up a kind of test by id with a raw query, and updates its state through an AccesoBD bound
 * to the TipoTestPsico table.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.TipoTestPsico;

/**
 * The kinds of test (table TipoTestPsico: idTipoTest, tipoTest, estado).
 */
public class TipoTestPsicoDAO {

	private AccesoBD accesoBD;

	public TipoTestPsicoDAO(Context context) {
		accesoBD = new AccesoBD(context, "TipoTestPsico");
	}

	/** The kind with that id, or null. */
	public TipoTestPsico getTipoTest(int idTipoTest) {
		TipoTestPsico tipoTest = null;
		SQLiteDatabase db = accesoBD.getConexionBD();
		// Only the name column is read; the id is copied from the argument.
		Cursor cursor = db.rawQuery("SELECT tipoTest FROM TipoTestPsico WHERE idTipoTest=?", new String[] { String.valueOf(idTipoTest) });
		if (cursor.moveToFirst()) {
			tipoTest = new TipoTestPsico();
			tipoTest.setIdTipoTest(idTipoTest);
			tipoTest.setTipoTest(cursor.getString(0));
		}
		// The cursor and the connection are both closed before returning, even when no row matched
		// and null is returned.
		cursor.close();
		db.close();
		return tipoTest;
	}

	public void actualizarEstado(TipoTestPsico tipoTest, int estado) {
		accesoBD.actualizarEstado("idTipoTest", tipoTest.getIdTipoTest(), estado);
	}
}
