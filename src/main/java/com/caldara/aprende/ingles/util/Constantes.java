/*
 * Holds the app's fixed settings as public static final fields: feature flags, identifiers, a
 * database version and numeric codes. UtilParametrosApp copies each of them into a ParametrosApp.
 * Because these are compile-time constants, Java inlines them into the classes that read them, so
 * changing a value means recompiling those classes too.
 */
package com.caldara.aprende.ingles.util;

public class Constantes {

	public static final boolean contieneExamenes = false;
	public static final boolean actualizarApps = true;

	public static final String siglasAPPPro = "BibAprIng";
	public static final String idioma = "en";
	public static final int versionBD = 9;
	public static final boolean verConfiguracionDesordenarPreguntas = true;
	public static final boolean verConfiguracionReiniciarEstados = false;
	/**
	 * This flag is separate from actualizarApps above, and each is passed on to ParametrosApp
	 * through its own setter.
	 */
	public static final boolean actualizarPreguntas = false;
	public static final boolean verConfiguracionNumeroPreguntas = false;
	public static final boolean verConfiguracionTiempo = true;
	public static final boolean mostrarNotaExamen = false;
	public static final String nombreApp = "Learning the Bible";
	public static final int tipoAplicacion = 8;

	public static final String propertyIdAnalytic = "UA-XXXXXXXX-X";
	public static final boolean textoBiblicoCorrespondeConPreguntas = true;
	public static final int playStoreSubido = 15;

	public static final boolean cargarPubliInterAlfinal = true;
	public static final String applicationCode = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
}
