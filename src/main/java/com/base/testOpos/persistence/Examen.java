package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The answers given in one test, by question id, and its counters. The current question number is
 * 1-based; 0 means the test has not started.
 */
public class Examen implements Serializable {

	private static final long serialVersionUID = 1L;

	private int numeroPreguntas;
	private int numeroPreguntaActual;
	private Map<Integer, String> respuestas = new HashMap<Integer, String>();
	private Set<Integer> idsPreguntasFalladas = new LinkedHashSet<Integer>();
	private int preguntasAcertadas;
	private int preguntasFalladas;
	private double nota;
	private List<Respuesta> listaSolucionesRespuesta;
	private boolean terminado;

	public Examen(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	/**
	 * Stores the answer to a question; "" is a blank answer. Without sobrescribir the first answer
	 * given stays, so a right answer after a wrong one is still scored as the wrong one. With
	 * sobrescribir it replaces the stored one, and null removes it.
	 */
	public void setRespuesta(int idPregunta, String respuesta, boolean sobrescribir) {
		if (sobrescribir || !respuestas.containsKey(idPregunta)) {
			if (respuesta == null) {
				respuestas.remove(idPregunta);
			} else {
				respuestas.put(idPregunta, respuesta);
			}
		}
	}

	/** The stored answer, or the text "null" when the question has none. */
	public String getRespuesta(int idPregunta) {
		return String.valueOf(respuestas.get(idPregunta));
	}

	public boolean isPreguntaContestada(int idPregunta) {
		return respuestas.containsKey(idPregunta);
	}

	public boolean isRespuestaMarcada(int idPregunta, String respuesta) {
		return respuesta.equals(respuestas.get(idPregunta));
	}

	public void aumentarNumeroPregunta() {
		numeroPreguntaActual++;
	}

	public void disminuirNumeroPregunta() {
		numeroPreguntaActual--;
	}

	public int getNumeroPreguntaActual() {
		return numeroPreguntaActual;
	}

	/** False once the current number has passed the last question. */
	public boolean haySiguientePregunta() {
		return numeroPreguntaActual <= numeroPreguntas;
	}

	public void addPreguntaAcertada() {
		preguntasAcertadas++;
	}

	public void addPreguntaFallada() {
		preguntasFalladas++;
	}

	public int getPreguntasAcertadas() {
		return preguntasAcertadas;
	}

	public void setPreguntasAcertadas(int preguntasAcertadas) {
		this.preguntasAcertadas = preguntasAcertadas;
	}

	public int getPreguntasFalladas() {
		return preguntasFalladas;
	}

	public void setPreguntasFalladas(int preguntasFalladas) {
		this.preguntasFalladas = preguntasFalladas;
	}

	public void addIdPreguntaFallada(int idPregunta) {
		idsPreguntasFalladas.add(idPregunta);
	}

	public boolean isFallo(int idPregunta) {
		return idsPreguntasFalladas.contains(idPregunta);
	}

	public double getNota() {
		return nota;
	}

	public void setNota(double nota) {
		this.nota = nota;
	}

	public void setListaSolucionesRespuesta(List<Respuesta> listaSolucionesRespuesta) {
		this.listaSolucionesRespuesta = listaSolucionesRespuesta;
	}

	public boolean isTerminado() {
		return terminado;
	}

	public void setTerminado(boolean terminado) {
		this.terminado = terminado;
	}

	/** Half of the questions, rounded up. */
	public int getNumeroPreguntasAacertarParaAprobar() {
		return (numeroPreguntas + 1) / 2;
	}

	/** Passed when the mark reaches the number of questions needed. */
	public boolean isAprobado() {
		return nota >= getNumeroPreguntasAacertarParaAprobar();
	}
}
