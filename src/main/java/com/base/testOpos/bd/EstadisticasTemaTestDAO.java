package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

/**
 * The results of each run of a topic's test (table EstadisticasTemaTest, as EstadisticasTest).
 */
public class EstadisticasTemaTestDAO {

	private AccesoBD accesoBD;

	public EstadisticasTemaTestDAO(Context context, ParametrosApp parametrosApp) {
		accesoBD = new AccesoBD(context, "EstadisticasTemaTest");
	}

	public void nuevaEstadistica(Test test, Examen examen) {
		accesoBD.insertar(EstadisticasTestDAO.getValores("idTest", test.getIdTest(), examen));
	}
}
