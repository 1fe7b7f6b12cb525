package com.caldara.aprende.base.util;

import android.content.Context;

import com.base.testOpos.activity.ProcesarDatosBDInterface;

/**
 * Clase que permite realizar distintos algoritmos u obtención de datos antes de mostrar la pantalla principal de preguntas.
 *
 */
public class UtilProcesarDatosBD implements ProcesarDatosBDInterface {
	
	
	/**
	 * Only prints to standard output. Neither constructor keeps the context.
	 */
	public UtilProcesarDatosBD() {
		System.out.println("Error");
	}

	
	/**
	 * Both interface methods are empty, so this class does no work before the main screen is
	 * shown.
	 */
	public UtilProcesarDatosBD(Context context) {		
	}

	/** Método encargado de procesar los datos recuperados en obtenerDatos. */
	@Override
	public void procesarDatos() {
	}

	/** Método encargado de Obtener los datos necesarios antes de pintar la pantalla principal. (Versión BD) */
	@Override
	public void obtenerDatos() {
	}

}
