/*
 * Holds one app's configuration as plain fields with setters and getters and no other logic; each
 * field starts at Java's default (null, false or 0) until it is set. CargarDatos reads nombreApp
 * for the title, and PanelExplicacion reads primeraLetraEnMayusculas before it formats an
 * explanation.
 */
package com.base.testOpos.util;

import java.io.Serializable;

/**
 * The settings of one app of the quiz library. It travels between screens in intents. The flags
 * without a setter stay false.
 */
public class ParametrosApp implements Serializable {

	/**
	 * A fixed id, so a copy sent through an intent deserializes on the receiving screen without
	 * depending on the id Java would compute from the class's shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * CargarDatos.getTitulo returns it as the screens' title; it is null until setNombreApp is
	 * called.
	 */
	private String nombreApp;
	private String siglasAPPPro;
	private boolean contieneExamenes;
	private int versionBD;
	/**
	 * A language code, held exactly as given with no format check.
	 */
	private String idioma;
	private boolean verConfiguracionDesordenarPreguntas;
	private boolean verConfiguracionReiniciarEstados;
	private boolean verConfiguracionNumeroPreguntas;
	private boolean verConfiguracionTiempo;
	private boolean mostrarNotaExamen;
	private boolean actualizarApps;
	private boolean actualizarPreguntas;
	private int playStoreSubido;
	/**
	 * An int code with no range check; any value set is returned unchanged by getTipoAplicacion.
	 */
	private int tipoAplicacion;
	private boolean impugnarPregunta;
	/**
	 * Strings such as this one and applicationCode stay null until they are set, unlike the
	 * boolean flags, which start false.
	 */
	private String propertyIdAnalytic;
	private boolean textoBiblicoCorrespondeConPreguntas;
	/**
	 * Like the other flags here, this is a primitive boolean, so it can never hold null.
	 */
	private boolean cargarPubliInterAlfinal;
	private String applicationCode;
	private boolean cargarBannerEligeTema;
	private boolean tieneCategoriaTemas;
	/**
	 * PanelExplicacion passes it to Utilidades.setTextoFormateado, which then upper-cases the
	 * first letter outside HTML tags, so "<b>dios</b>" shows as "Dios".
	 */
	private boolean primeraLetraEnMayusculas;
	private boolean mostrarEfectosPregunta;

	public String getNombreApp() {
		return nombreApp;
	}

	public void setNombreApp(String nombreApp) {
		this.nombreApp = nombreApp;
	}

	public void setSiglasAPPPro(String siglasAPPPro) {
		this.siglasAPPPro = siglasAPPPro;
	}

	public void setContieneExamenes(boolean contieneExamenes) {
		this.contieneExamenes = contieneExamenes;
	}

	public int getVersionBD() {
		return versionBD;
	}

	public void setVersionBD(int versionBD) {
		this.versionBD = versionBD;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public void setVerConfiguracionDesordenarPreguntas(boolean verConfiguracionDesordenarPreguntas) {
		this.verConfiguracionDesordenarPreguntas = verConfiguracionDesordenarPreguntas;
	}

	public void setVerConfiguracionReiniciarEstados(boolean verConfiguracionReiniciarEstados) {
		this.verConfiguracionReiniciarEstados = verConfiguracionReiniciarEstados;
	}

	public void setVerConfiguracionNumeroPreguntas(boolean verConfiguracionNumeroPreguntas) {
		this.verConfiguracionNumeroPreguntas = verConfiguracionNumeroPreguntas;
	}

	public void setVerConfiguracionTiempo(boolean verConfiguracionTiempo) {
		this.verConfiguracionTiempo = verConfiguracionTiempo;
	}

	public void setMostrarNotaExamen(boolean mostrarNotaExamen) {
		this.mostrarNotaExamen = mostrarNotaExamen;
	}

	public void setActualizarApps(boolean actualizarApps) {
		this.actualizarApps = actualizarApps;
	}

	public void setActualizarPreguntas(boolean actualizarPreguntas) {
		this.actualizarPreguntas = actualizarPreguntas;
	}

	public void setPlayStoreSubido(int playStoreSubido) {
		this.playStoreSubido = playStoreSubido;
	}

	public int getTipoAplicacion() {
		return tipoAplicacion;
	}

	public void setTipoAplicacion(int tipoAplicacion) {
		this.tipoAplicacion = tipoAplicacion;
	}

	public void setImpugnarPregunta(boolean impugnarPregunta) {
		this.impugnarPregunta = impugnarPregunta;
	}

	public void setPropertyIdAnalytic(String propertyIdAnalytic) {
		this.propertyIdAnalytic = propertyIdAnalytic;
	}

	public boolean isTextoBiblicoCorrespondeConPreguntas() {
		return textoBiblicoCorrespondeConPreguntas;
	}

	public void setTextoBiblicoCorrespondeConPreguntas(boolean textoBiblicoCorrespondeConPreguntas) {
		this.textoBiblicoCorrespondeConPreguntas = textoBiblicoCorrespondeConPreguntas;
	}

	public void setCargarPubliInterAlfinal(boolean cargarPubliInterAlfinal) {
		this.cargarPubliInterAlfinal = cargarPubliInterAlfinal;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public boolean isCargarBannerEligeTema() {
		return cargarBannerEligeTema;
	}

	public boolean isTieneCategoriaTemas() {
		return tieneCategoriaTemas;
	}

	/**
	 * It is read on every publicarExplicacion call, so a change to it affects only the panels
	 * built afterwards.
	 */
	public boolean isPrimeraLetraEnMayusculas() {
		return primeraLetraEnMayusculas;
	}

	public boolean isMostrarEfectosPregunta() {
		return mostrarEfectosPregunta;
	}
}
