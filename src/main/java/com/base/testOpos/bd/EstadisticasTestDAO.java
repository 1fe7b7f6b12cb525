package com.base.testOpos.bd;

import android.content.ContentValues;
import android.content.Context;

import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Test;

/**
 * The results of each run of a test (table EstadisticasTest: idTest, nota, preguntasAcertadas,
 * preguntasFalladas, fecha).
 */
public class EstadisticasTestDAO {

	private AccesoBD accesoBD;

	public EstadisticasTestDAO(Context context) {
		accesoBD = new AccesoBD(context, "EstadisticasTest");
	}

	public void nuevaEstadistica(Test test, Examen examen) {
		accesoBD.insertar(getValores("idTest", test.getIdTest(), examen));
	}

	/** One result row: the id of what was run, the mark, the counters and the time, in milliseconds. */
	static ContentValues getValores(String columnaId, int id, Examen examen) {
		ContentValues valores = new ContentValues();
		valores.put(columnaId, id);
		valores.put("nota", examen.getNota());
		valores.put("preguntasAcertadas", examen.getPreguntasAcertadas());
		valores.put("preguntasFalladas", examen.getPreguntasFalladas());
		valores.put("fecha", System.currentTimeMillis());
		return valores;
	}
}
