/*
 * A serializable holder of one book chapter's identity, progress state and question count, filled
 * through setters; the one-argument constructor sets only the chapter number and leaves idTema,
 * estado and numeroPreguntas at 0.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A chapter of a book. idTema and capitulo identify it; estado: 0 not started, 2 completed.
 */
public class CapituloBiblia implements Serializable {

	/**
	 * A fixed id, so deserializing does not depend on the id Java would compute from the class's
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	private int idTema;
	private int capitulo;
	private int estado;
	private int numeroPreguntas;

	public CapituloBiblia() {
	}

	public CapituloBiblia(int capitulo) {
		this.capitulo = capitulo;
	}

	public int getIdTema() {
		return idTema;
	}

	public void setIdTema(int idTema) {
		this.idTema = idTema;
	}

	public int getCapitulo() {
		return capitulo;
	}

	public void setCapitulo(int capitulo) {
		this.capitulo = capitulo;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}
}
