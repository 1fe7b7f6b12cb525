package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A character shown beside a game. imagen names its drawable; imagen + "_feliz" and
 * imagen + "_triste" are its happy and sad faces.
 */
public class PersonajeJuego implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imagen;

	public PersonajeJuego(String imagen) {
		this.imagen = imagen;
	}

	public String getImagen() {
		return imagen;
	}
}
