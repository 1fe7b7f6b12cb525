/*
 * A serializable pair of a kind-of-test id and its name, filled through setters, as
 * TipoTestPsicoDAO does when it reads the name for a given id.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A kind of test that groups tests (apps of type 6).
 */
public class TipoTestPsico implements Serializable {

	private static final long serialVersionUID = 1L;

	private int idTipoTest;
	private String tipoTest;

	public int getIdTipoTest() {
		return idTipoTest;
	}

	public void setIdTipoTest(int idTipoTest) {
		this.idTipoTest = idTipoTest;
	}

	public String getTipoTest() {
		return tipoTest;
	}

	public void setTipoTest(String tipoTest) {
		this.tipoTest = tipoTest;
	}
}
