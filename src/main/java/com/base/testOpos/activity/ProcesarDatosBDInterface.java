package com.base.testOpos.activity;

/**
 * Work an app does on its data while the loading screen shows, before its first screen.
 */
public interface ProcesarDatosBDInterface {

	void obtenerDatos();

	void procesarDatos();
}
