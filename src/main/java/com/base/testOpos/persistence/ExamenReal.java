package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A past real exam (section 3 of the apps that have them).
 */
public class ExamenReal implements Serializable {

	private static final long serialVersionUID = 1L;

	private int idExamenReal;
	private int estado;

	public int getIdExamenReal() {
		return idExamenReal;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}
}
