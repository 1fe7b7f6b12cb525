package com.base.testOpos.persistence;

import com.base.testOpos.util.UtilidadesRotulo;

import java.io.Serializable;

/**
 * A book of the quiz. estado: 0 not started, 1 started, 2 completed.
 */
public class Tema implements Serializable {

	private static final long serialVersionUID = 1L;

	private int idTema;
	private String tema;
	private int estado;

	public int getIdTema() {
		return idTema;
	}

	public void setIdTema(int idTema) {
		this.idTema = idTema;
	}

	public String getTema() {
		return tema;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	/** The book's folder under the assets' datos/<testament>/, e.g. "1 Samuel" gives "1_samuel". */
	public String getTemaFormateado() {
		return UtilidadesRotulo.getRutaImagenRotuloTema(tema);
	}
}
