package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

/**
 * The tests of the apps that group them by kind (table Test: idTest, idTipoTest, estado).
 */
public class TestDAO {

	private AccesoBD accesoBD;

	public TestDAO(Context context) {
		accesoBD = new AccesoBD(context, "Test");
	}

	public void actualizarEstado(Test test, int estado) {
		accesoBD.actualizarEstado("idTest", test.getIdTest(), estado);
	}

	public boolean isTodosLosTestCompletados(TipoTestPsico tipoTest) {
		return accesoBD.contar("idTipoTest=? AND estado<>2", tipoTest.getIdTipoTest()) == 0;
	}
}
