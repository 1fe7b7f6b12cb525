/*
 * Sets a real exam's estado, finding the row by idExamenReal, through AccesoBD.actualizarEstado on
 * table ExamenReal.
 */
package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.ExamenReal;

/**
 * The real exams (table ExamenReal: idExamenReal, estado).
 */
public class ExamenRealDAO {

	private AccesoBD accesoBD;

	public ExamenRealDAO(Context context) {
		accesoBD = new AccesoBD(context, "ExamenReal");
	}

	public void actualizarEstado(ExamenReal examenReal, int estado) {
		accesoBD.actualizarEstado("idExamenReal", examenReal.getIdExamenReal(), estado);
	}
}
