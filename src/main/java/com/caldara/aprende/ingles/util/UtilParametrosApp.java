/*
 * Builds the runtime parameter object for the shared test library by copying every setting from
 * Constantes into a new ParametrosApp. Most setters take their value from the constant of the same
 * name, so a new setting needs a constant there and a matching line here.
 */
package com.caldara.aprende.ingles.util;

import com.base.testOpos.util.ParametrosApp;

public class UtilParametrosApp {

	/**
	 * Each call constructs and returns a new object and caches nothing, so changes a caller makes
	 * to the result are not seen by other callers.
	 */
	public static ParametrosApp getMiInstancia() {

		ParametrosApp parametrosApp = new ParametrosApp();
		parametrosApp.setNombreApp(Constantes.nombreApp);
		parametrosApp.setSiglasAPPPro(Constantes.siglasAPPPro);
		parametrosApp.setContieneExamenes(Constantes.contieneExamenes);
		parametrosApp.setVersionBD(Constantes.versionBD);
		parametrosApp.setIdioma(Constantes.idioma);
		parametrosApp.setVerConfiguracionDesordenarPreguntas(Constantes.verConfiguracionDesordenarPreguntas);
		parametrosApp.setVerConfiguracionReiniciarEstados(Constantes.verConfiguracionReiniciarEstados);
		parametrosApp.setVerConfiguracionNumeroPreguntas(Constantes.verConfiguracionNumeroPreguntas);
		parametrosApp.setVerConfiguracionTiempo(Constantes.verConfiguracionTiempo);
		parametrosApp.setMostrarNotaExamen(Constantes.mostrarNotaExamen);
		parametrosApp.setActualizarApps(Constantes.actualizarApps);
		parametrosApp.setActualizarPreguntas(Constantes.actualizarPreguntas);
		parametrosApp.setPlayStoreSubido(Constantes.playStoreSubido);
		parametrosApp.setTipoAplicacion(Constantes.tipoAplicacion);
		// This value comes from a literal rather than from Constantes, so changing it means
		// editing this line.
		parametrosApp.setImpugnarPregunta(false);
		parametrosApp.setPropertyIdAnalytic(Constantes.propertyIdAnalytic);
		parametrosApp.setTextoBiblicoCorrespondeConPreguntas(Constantes.textoBiblicoCorrespondeConPreguntas);

		parametrosApp.setCargarPubliInterAlfinal(Constantes.cargarPubliInterAlfinal);
		parametrosApp.setApplicationCode(Constantes.applicationCode);

		return parametrosApp;
	}
}
