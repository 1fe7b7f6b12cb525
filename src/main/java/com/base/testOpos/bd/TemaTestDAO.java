/*
 * Reads and updates the TemaTest rows through one AccesoBD bound to that table: a test's state is
 * set by its idTest, and a topic's completion is checked by idTema.
 */
package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;

/**
 * The tests of each topic (table TemaTest: idTest, idTema, estado).
 */
public class TemaTestDAO {

	private AccesoBD accesoBD;

	public TemaTestDAO(Context context) {
		accesoBD = new AccesoBD(context, "TemaTest");
	}

	public void actualizarEstado(Test test, int estado) {
		accesoBD.actualizarEstado("idTest", test.getIdTest(), estado);
	}

	public boolean isTodosLosTestCompletados(Tema tema) {
		// This is also true for a topic with no rows at all, since the count is then 0.
		return accesoBD.contar("idTema=? AND estado<>2", tema.getIdTema()) == 0;
	}
}
