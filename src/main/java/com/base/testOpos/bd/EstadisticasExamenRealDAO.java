package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;

/**
 * The results of each run of a real exam (table EstadisticasExamenReal, as EstadisticasTest with
 * idExamenReal).
 */
public class EstadisticasExamenRealDAO {

	private AccesoBD accesoBD;

	public EstadisticasExamenRealDAO(Context context) {
		accesoBD = new AccesoBD(context, "EstadisticasExamenReal");
	}

	public void nuevaEstadistica(ExamenReal examenReal, Examen examen) {
		accesoBD.insertar(EstadisticasTestDAO.getValores("idExamenReal", examenReal.getIdExamenReal(), examen));
	}
}
