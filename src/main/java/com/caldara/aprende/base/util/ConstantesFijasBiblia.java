package com.caldara.aprende.base.util;

public class ConstantesFijasBiblia {

	/**
	 * Values for idSeccion. LeerFicheroBiblico treats any value other than 1 as the New Testament
	 * folder.
	 */
	public static final int SECCION_ANTIGUO_TESTAMENTO = 1;
	public static final int SECCION_NUEVO_TESTAMENTO = 2;

	/** Para indicar si debe marcar o no en la version completa la respuesta correcta*/
	public static final boolean marcarRespuestaCorrecta = false;
	
	public static final String rutaVersionEspanyol = "com.juego.biblia.deluxe.espanol";
	public static final String rutaVersionIngles = "com.juego.biblia.ingles";
	public static final String rutaVersionPortugues = "com.juego.biblia.deluxe.portugues";
}
