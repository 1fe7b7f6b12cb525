package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A test of the apps that have them (the other application types); idTema is its topic.
 */
public class Test implements Serializable {

	private static final long serialVersionUID = 1L;

	private int idTest;
	private Integer idTema;
	private int estado;

	public int getIdTest() {
		return idTest;
	}

	public Integer getIdTema() {
		return idTema;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}
}
