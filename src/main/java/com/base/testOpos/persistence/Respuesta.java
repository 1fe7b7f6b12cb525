/*
 * A record of one question after a test: its texts and images, the possible answers, the right
 * answer and the user's answer, the explanation and the result code. There are only setters, so
 * with private fields the values leave the object only through serialization or reflection.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * One question of a finished test with the user's answer. tipo_respuesta: 0 right, 1 wrong, 2 blank.
 */
public class Respuesta implements Serializable {

	private static final long serialVersionUID = 1L;

	private String textoPregunta;
	private String textoPregunta2;
	private String imagenPregunta;
	private String imagen2Pregunta;
	/**
	 * The array reference is stored as given, so later changes to the caller's array show up here.
	 */
	private String[] respuestasPosibles;
	private String respuesta_correcta;
	private String respuesta_usuario;
	private String explicacion;
	/**
	 * It defaults to 0, the right-answer code, until it is set.
	 */
	private int tipo_respuesta;

	public void setTextoPregunta(String textoPregunta) {
		this.textoPregunta = textoPregunta;
	}

	public void setTextoPregunta2(String textoPregunta2) {
		this.textoPregunta2 = textoPregunta2;
	}

	public void setImagenPregunta(String imagenPregunta) {
		this.imagenPregunta = imagenPregunta;
	}

	public void setImagen2Pregunta(String imagen2Pregunta) {
		this.imagen2Pregunta = imagen2Pregunta;
	}

	public void setRespuestasPosibles(String[] respuestasPosibles) {
		this.respuestasPosibles = respuestasPosibles;
	}

	public void setRespuesta_correcta(String respuesta_correcta) {
		this.respuesta_correcta = respuesta_correcta;
	}

	public void setRespuesta_usuario(String respuesta_usuario) {
		this.respuesta_usuario = respuesta_usuario;
	}

	public void setExplicacion(String explicacion) {
		this.explicacion = explicacion;
	}

	public void setTipo_respuesta(int tipo_respuesta) {
		this.tipo_respuesta = tipo_respuesta;
	}
}
