/*
 * Reads the books from table Tema through one private query whose condition and bound values the
 * public methods supply, and updates their estado. Results come back ordered by idTema, either as
 * a list or as a map keyed by id.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The books of the quiz (table Tema: idTema, tema, seccion, estado).
 */
public class TemaDAO {

	private AccesoBD accesoBD;

	public TemaDAO(Context context, ParametrosApp parametrosApp) {
		accesoBD = new AccesoBD(context, "Tema");
	}

	/** The book with that id, or null. */
	public Tema getTema(int idTema) {
		// An id with no row gives an empty list, hence null.
		List<Tema> temas = getTemas("idTema=?", String.valueOf(idTema));
		return temas.isEmpty() ? null : temas.get(0);
	}

	public Map<Integer, Tema> getMapaTemas() {
		Map<Integer, Tema> mapaTemas = new HashMap<Integer, Tema>();
		// The condition "1" is always true, so every book goes into the map.
		for (Tema tema : getTemas("1")) {
			mapaTemas.put(tema.getIdTema(), tema);
		}
		return mapaTemas;
	}

	public void actualizarEstado(Tema tema, int estado) {
		accesoBD.actualizarEstado("idTema", tema.getIdTema(), estado);
	}

	public void reiniciarEstados() {
		accesoBD.ejecutar("UPDATE Tema SET estado=0");
	}

	/** The books of the section (all of them for none) that have at least one chapter, in order. */
	public List<Tema> getTemasPorSeccionConCapitulos(Integer seccion) {
		// EXISTS keeps only the books that have at least one row in CapituloBiblia.
		String conCapitulos = "EXISTS (SELECT 1 FROM CapituloBiblia WHERE CapituloBiblia.idTema=Tema.idTema)";
		if (seccion == null) {
			return getTemas(conCapitulos);
		}
		return getTemas("seccion=? AND " + conCapitulos, String.valueOf(seccion));
	}

	private List<Tema> getTemas(String condicion, String... valores) {
		List<Tema> temas = new ArrayList<Tema>();
		SQLiteDatabase db = accesoBD.getConexionBD();
		// The condition is joined into the SQL and the values fill its ? in order. The seccion
		// column is not read, so the returned books never carry it.
		Cursor cursor = db.rawQuery("SELECT idTema, tema, estado FROM Tema WHERE " + condicion + " ORDER BY idTema", valores);
		while (cursor.moveToNext()) {
			Tema tema = new Tema();
			tema.setIdTema(cursor.getInt(0));
			tema.setTema(cursor.getString(1));
			tema.setEstado(cursor.getInt(2));
			temas.add(tema);
		}
		cursor.close();
		db.close();
		return temas;
	}
}
