/*
 * Groups four Tema objects into one Serializable value. They are set through the constructor and
 * can be replaced one at a time; none is checked for null.
 */
package com.caldara.aprende.base.persistence;

import com.base.testOpos.persistence.Tema;

import java.io.Serializable;

public class CuatroTemas implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Tema tema01;
	private Tema tema02;
	private Tema tema03;
	private Tema tema04;

	/**
	 * The arguments fill slots tema01 to tema04 in the order given and are stored as passed.
	 */
	public CuatroTemas(Tema tema01, Tema tema02, Tema tema03, Tema tema04) {
		this.tema01 = tema01;
		this.tema02 = tema02;
		this.tema03 = tema03;
		this.tema04 = tema04;
	}

	public Tema getTema01() {
		return tema01;
	}

	public void setTema01(Tema tema01) {
		this.tema01 = tema01;
	}

	public Tema getTema02() {
		return tema02;
	}

	public void setTema02(Tema tema02) {
		this.tema02 = tema02;
	}

	public Tema getTema03() {
		return tema03;
	}

	public void setTema03(Tema tema03) {
		this.tema03 = tema03;
	}

	public Tema getTema04() {
		return tema04;
	}

	public void setTema04(Tema tema04) {
		this.tema04 = tema04;
	}
	
}
