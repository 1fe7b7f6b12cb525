/*
 * Manages the TemaTextoBiblico SQLite table through the AccesoBD base class. iniciarTabla creates
 * the table on first use, reiniciarTabla drops and recreates it, and the add and update methods
 * write rows built from TemaTextoBiblico objects. The column names are public constants, and the
 * DAO's queries must use the same names. Every write method closes the connection it used, so each
 * call needs a fresh connection.
 */
package com.caldara.aprende.base.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.bd.AccesoBD;
import com.caldara.aprende.base.persistence.TemaTextoBiblico;

import java.util.List;

public class TemaTextoBiblicoBD extends AccesoBD {
	public static final String NOMBRE_TABLA = "TemaTextoBiblico";
	public static final String IDTEMATEXTOBIBLICO = "idTemaTextoBiblico";
	public static final String IDSECCION = "idSeccion";
	public static final String NOMBRE = "nombre";
	public static final String CARPETA = "carpeta";
	public static final String NUMEROCAPITULOS = "numeroCapitulos";

	/**
	 * The flag is static, so the existence check and creation run at most once per process across
	 * all instances; reiniciarTabla does not reset it.
	 */
	public static boolean iniciadaConexion = false;

	public TemaTextoBiblicoBD(Context context) {
		super(context, NOMBRE_TABLA);

	}

	/**
	 * Para iniciar la conexion con la base de datos, si la tabla no existe se
	 * crea
	 */
	public void iniciarTabla() {
		if (!iniciadaConexion) {
			SQLiteDatabase db = getWritableDatabase();
			// The table is created only when existeTabla reports it missing, so existing rows
			// survive.
			if (!existeTabla(db, NOMBRE_TABLA)) {
				crearTabla(db);
			}
			db.close();
			iniciadaConexion = true;
		}

	}

	/** Para resetear la Tabla */
	public void reiniciarTabla() {
		SQLiteDatabase db = getWritableDatabase();
		// Dropping before creating discards every row and leaves an empty table with the schema
		// below.
		borrarTabla(db);
		crearTabla(db);
		db.close();
	}

	/** Para crear las tablas */
	private void crearTabla(SQLiteDatabase db) {
		// AUTOINCREMENT assigns idTemaTextoBiblico, so inserts leave that column out.
		db.execSQL(" CREATE TABLE "
				+ NOMBRE_TABLA
				+ " ("
				+ IDTEMATEXTOBIBLICO
				+ " INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ IDSECCION
				+ " INTEGER, "
				+ NOMBRE
				+ " TEXT, "
				+ CARPETA
				+ " TEXT, " + NUMEROCAPITULOS + " INTEGER); ");

	}

	public void addTemaTextoBiblico(List<TemaTextoBiblico> listadoTemasTxtBiblico) {
		SQLiteDatabase db = getConexionBD();
		addTemaTextoBiblico(db,listadoTemasTxtBiblico);
	}
	
	public void addTemaTextoBiblico(SQLiteDatabase db, List<TemaTextoBiblico> listadoTemasTxtBiblico) {
		
		for (TemaTextoBiblico temaTextoBiblico : listadoTemasTxtBiblico) {
			// idSeccion and numeroCapitulos go into the SQL text as numbers, while nombre and
			// carpeta are bound to the two placeholders; for section 1 with 50 chapters the
			// statement ends VALUES(1,?,?,50).
			db.execSQL("INSERT INTO " + NOMBRE_TABLA + "(" + IDSECCION + ", "
					+ NOMBRE + ", " + CARPETA + ", " + NUMEROCAPITULOS
					+ ") VALUES(" + temaTextoBiblico.getIdSeccion() + ",?,?,"
					+ temaTextoBiblico.getNumeroCapitulos() + ")",
					new Object[] { temaTextoBiblico.getNombre(),
							temaTextoBiblico.getCarpeta() });
		}
		// This closes the connection that was passed in, even for an empty list, so the caller
		// cannot use it afterwards.
		db.close();
	}

	public void updateTemaTextoBiblico(SQLiteDatabase db,
			TemaTextoBiblico temaTextoBiblico) {
		// Only the row whose idTemaTextoBiblico matches is changed; if no row has that id, nothing
		// changes.
		db.execSQL("UPDATE  " + NOMBRE_TABLA + " SET " + NOMBRE + "=?, "
				+ CARPETA + " =?, " + NUMEROCAPITULOS
				+ "=" + temaTextoBiblico.getNumeroCapitulos() + ","
				+ IDSECCION + "=" + temaTextoBiblico.getIdSeccion() + " WHERE "
				+ IDTEMATEXTOBIBLICO + "=" + temaTextoBiblico.getIdTemaTextoBiblico(),
				new Object[] { temaTextoBiblico.getNombre(),
						temaTextoBiblico.getCarpeta() });
		db.close();
	}
}
