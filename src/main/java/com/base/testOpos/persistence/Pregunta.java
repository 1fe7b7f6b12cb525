/*
 * Serializable data of one question: one or two texts, two image names, four answer texts, the
 * right answer's text, an explanation, and its book and chapter. getRespuestasPosibles turns empty
 * answers into null, and getNumeroRespuestas counts what is left, so an answer set to "" counts as
 * absent.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A question with up to four answers; respuesta holds the text of the right one. tema is the id of
 * its book (-1 none) and numFichero its chapter.
 */
public class Pregunta implements Serializable {

	/**
	 * A fixed id, so deserializing does not depend on the id Java would compute from the class's
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	private int idPregunta;
	/**
	 * The texts, the images and the explanation start as "" rather than null, while the four
	 * answer fields and respuesta start as null.
	 */
	private String pregunta = "";
	private String pregunta2 = "";
	private String imagen = "";
	private String imagen2 = "";
	private String respuestaA;
	private String respuestaB;
	private String respuestaC;
	private String respuestaD;
	private String respuesta;
	private String explicacion = "";
	private Integer tema = -1;
	private int numFichero;

	/** The four answers in order A to D, an unused one as null. */
	public String[] getRespuestasPosibles() {
		// A new array is built on each call, so blanking its entries never changes the fields.
		String[] respuestas = { respuestaA, respuestaB, respuestaC, respuestaD };
		for (int i = 0; i < respuestas.length; i++) {
			// Only "" is blanked: a null stays null, and a text made only of spaces is kept as an
			// answer.
			if (respuestas[i] != null && respuestas[i].equals("")) {
				respuestas[i] = null;
			}
		}
		return respuestas;
	}

	public int getNumeroRespuestas() {
		int numero = 0;
		// For example, the answers "Yes", "No", "" and null give 2.
		for (String respuestaPosible : getRespuestasPosibles()) {
			if (respuestaPosible != null) {
				numero++;
			}
		}
		return numero;
	}

	public int getIdPregunta() {
		return idPregunta;
	}

	public void setIdPregunta(int idPregunta) {
		this.idPregunta = idPregunta;
	}

	public String getPregunta() {
		return pregunta;
	}

	public void setPregunta(String pregunta) {
		this.pregunta = pregunta;
	}

	public String getPregunta2() {
		return pregunta2;
	}

	public void setPregunta2(String pregunta2) {
		this.pregunta2 = pregunta2;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getImagen2() {
		return imagen2;
	}

	public void setImagen2(String imagen2) {
		this.imagen2 = imagen2;
	}

	public String getRespuestaA() {
		return respuestaA;
	}

	public void setRespuestaA(String respuestaA) {
		this.respuestaA = respuestaA;
	}

	public String getRespuestaB() {
		return respuestaB;
	}

	public void setRespuestaB(String respuestaB) {
		this.respuestaB = respuestaB;
	}

	public String getRespuestaC() {
		return respuestaC;
	}

	public void setRespuestaC(String respuestaC) {
		this.respuestaC = respuestaC;
	}

	public String getRespuestaD() {
		return respuestaD;
	}

	public void setRespuestaD(String respuestaD) {
		this.respuestaD = respuestaD;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public String getExplicacion() {
		return explicacion;
	}

	public void setExplicacion(String explicacion) {
		this.explicacion = explicacion;
	}

	public Integer getTema() {
		return tema;
	}

	public void setTema(Integer tema) {
		this.tema = tema;
	}

	public int getNumFichero() {
		return numFichero;
	}

	public void setNumFichero(int numFichero) {
		this.numFichero = numFichero;
	}
}
