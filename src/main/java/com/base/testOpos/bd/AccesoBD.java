package com.base.testOpos.bd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Access to one table of the app's database. The tables and their rows come with the app's data
 * file, which the loading screen loads; this helper creates none.
 */
public class AccesoBD extends SQLiteOpenHelper {

	public static final String NOMBRE_BD = "testOpos.db";

	private String nombreTabla;

	public AccesoBD(Context context, String nombreTabla) {
		super(context, NOMBRE_BD, null, 1);
		this.nombreTabla = nombreTabla;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getConexionBD() {
		return getWritableDatabase();
	}

	public boolean existeTabla(SQLiteDatabase db, String nombre) {
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] { nombre });
		boolean existe = cursor.moveToFirst();
		cursor.close();
		return existe;
	}

	public void borrarTabla(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + nombreTabla);
	}

	/** Runs one statement, whose ? take the values in order, on its own connection. */
	public void ejecutar(String sql, Object... valores) {
		SQLiteDatabase db = getConexionBD();
		db.execSQL(sql, valores);
		db.close();
	}

	/** Sets the state of the row whose columnaId is id. */
	public void actualizarEstado(String columnaId, int id, int estado) {
		ejecutar("UPDATE " + nombreTabla + " SET estado=? WHERE " + columnaId + "=?", estado, id);
	}

	/** The number of rows that meet the condition, whose ? take the values in order. */
	public int contar(String condicion, Object... valores) {
		String[] argumentos = new String[valores.length];
		for (int i = 0; i < valores.length; i++) {
			argumentos[i] = String.valueOf(valores[i]);
		}
		SQLiteDatabase db = getConexionBD();
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + nombreTabla + " WHERE " + condicion, argumentos);
		cursor.moveToFirst();
		int numero = cursor.getInt(0);
		cursor.close();
		db.close();
		return numero;
	}

	public void insertar(ContentValues valores) {
		SQLiteDatabase db = getConexionBD();
		db.insertOrThrow(nombreTabla, null, valores);
		db.close();
	}
}
