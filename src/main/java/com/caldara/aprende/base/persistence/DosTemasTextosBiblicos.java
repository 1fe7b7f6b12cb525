/*
 * Pairs two TemaTextoBiblico objects into one Serializable value, with each slot set by the
 * constructor in argument order and replaceable through its setter; nulls are accepted.
 */
package com.caldara.aprende.base.persistence;

import java.io.Serializable;

public class DosTemasTextosBiblicos implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private TemaTextoBiblico tema01;
	private TemaTextoBiblico tema02;

	public DosTemasTextosBiblicos(TemaTextoBiblico tema01, TemaTextoBiblico tema02) {
		this.tema01 = tema01;
		this.tema02 = tema02;
	}

	public TemaTextoBiblico getTema01() {
		return tema01;
	}

	public void setTema01(TemaTextoBiblico tema01) {
		this.tema01 = tema01;
	}

	public TemaTextoBiblico getTema02() {
		return tema02;
	}

	public void setTema02(TemaTextoBiblico tema02) {
		this.tema02 = tema02;
	}
	
	
}
