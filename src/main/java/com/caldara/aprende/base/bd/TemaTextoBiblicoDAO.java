/*
 * Reads TemaTextoBiblico rows from the table that TemaTextoBiblicoBD defines, either all rows or
 * the rows of one section, ordered by ascending id. Each query takes a connection from the BD
 * helper and turns every cursor row into an object through rellenaTemaTextoBiblico. It then closes
 * the cursor and the connection before returning the list.
 */
package com.caldara.aprende.base.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldara.aprende.base.persistence.TemaTextoBiblico;

import java.util.ArrayList;
import java.util.List;

public class TemaTextoBiblicoDAO {
	private TemaTextoBiblicoBD temaTextoBiblicoBD;

	public TemaTextoBiblicoDAO(Context context) {
		temaTextoBiblicoBD = new TemaTextoBiblicoBD(context);
	}

	public List<TemaTextoBiblico> getTemasTextosBiblicos() {

		List<TemaTextoBiblico> listaTemaTxtBiblicos = new ArrayList<TemaTextoBiblico>();

		SQLiteDatabase db = temaTextoBiblicoBD.getConexionBD();

		Cursor dbCursor = db.rawQuery(
				"SELECT * FROM TemaTextoBiblico  ORDER BY TemaTextoBiblico.idTemaTextoBiblico ASC",
				null);

		// moveToFirst returns false on an empty result, so the method returns an empty list
		// without reading any row.
		if (dbCursor.moveToFirst()) {
			do {
				listaTemaTxtBiblicos.add(rellenaTemaTextoBiblico(dbCursor));

			} while (dbCursor.moveToNext());
		}

		dbCursor.close();
		db.close();

		return listaTemaTxtBiblicos;

	}
	
	public List<TemaTextoBiblico> getTemasTextosBiblicos(int idSeccion) {

		List<TemaTextoBiblico> listaTemaTxtBiblicos = new ArrayList<TemaTextoBiblico>();

		SQLiteDatabase db = temaTextoBiblicoBD.getConexionBD();

		// The int is written straight into the WHERE clause, so idSeccion 2 yields WHERE
		// idSeccion=2.
		Cursor dbCursor = db.rawQuery(
				"SELECT * FROM TemaTextoBiblico WHERE idSeccion=" + idSeccion + " ORDER BY TemaTextoBiblico.idTemaTextoBiblico ASC",
				null);

		if (dbCursor.moveToFirst()) {
			do {
				listaTemaTxtBiblicos.add(rellenaTemaTextoBiblico(dbCursor));

			} while (dbCursor.moveToNext());
		}

		dbCursor.close();
		db.close();

		return listaTemaTxtBiblicos;

	}

	/**
	 * Columns are looked up by name, so the column order of SELECT * does not matter, but the
	 * names must match the constants in TemaTextoBiblicoBD.
	 */
	private TemaTextoBiblico rellenaTemaTextoBiblico(
			Cursor dbCursor) {

		TemaTextoBiblico temaTxtBiblico = new TemaTextoBiblico();

		temaTxtBiblico
				.setIdTemaTextoBiblico(dbCursor.getInt(dbCursor
						.getColumnIndex("idTemaTextoBiblico")));

		temaTxtBiblico.setIdSeccion(dbCursor.getInt(dbCursor
				.getColumnIndex("idSeccion")));

		temaTxtBiblico.setNombre(dbCursor.getString(dbCursor
				.getColumnIndex("nombre")));

		temaTxtBiblico.setCarpeta(dbCursor.getString(dbCursor
				.getColumnIndex("carpeta")));

		temaTxtBiblico
				.setNumeroCapitulos(dbCursor.getInt(dbCursor
						.getColumnIndex("numeroCapitulos")));

		return temaTxtBiblico;
	}
}
