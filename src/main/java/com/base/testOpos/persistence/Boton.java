package com.base.testOpos.persistence;

/**
 * A menu button, known by its label.
 */
public class Boton {

	private String nombre;

	public Boton(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return nombre;
	}
}
