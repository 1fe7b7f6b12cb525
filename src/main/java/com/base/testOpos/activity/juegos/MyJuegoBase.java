/*
 * Base of the question game screens. A game calls the five-argument onCreate, which sets up a
 * full-screen window, builds the data helpers, reads the chosen book and chapter from the intent,
 * loads that chapter's questions and starts or restores the answer record (examen). That record is
 * the state the methods share: actualizarResultados shows its counters, mostrarMensajeFinPartida
 * turns it into the end panel, and onSaveInstanceState keeps it across a recreated screen. The
 * character face methods act only on the views that generarPersonajesLaterales has created, so
 * that method must run first. Each game supplies terminar.
 */
package com.base.testOpos.activity.juegos;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.InterfazHabilitarVistasSimple;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.activity.TestActivityAcciones;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the question games: it reads the chosen chapter from the intent, loads its questions
 * and keeps the test's answers (examen), its counters on screen and the side characters.
 */
public abstract class MyJuegoBase extends Activity implements InterfazHabilitarVistasSimple {

	/** The pause after a right answer before the next question, in milliseconds. */
	protected static final int TIEMPO_ESPERA_PARA_CARGAR_SIGUIENTE_PREGUNTA = 1500;

	protected ParametrosApp parametrosApp;
	protected Integer seccion;
	protected Tema temaSeleccionado;
	protected CapituloBiblia capituloBibliaSeleccionado;
	protected Test testSeleccionado;
	protected ExamenReal examenReal;
	protected TipoTestPsico tipoTestSeleccionado;
	/**
	 * The chapter's questions in id order, loaded in onCreate; its size is the total used for
	 * blank answers and for the mark.
	 */
	protected List<Pregunta> listaPreguntas;
	protected Pregunta pregunta;
	/**
	 * The answers so far, created with room for every question or read back from the saved state.
	 */
	protected Examen examen;
	protected Estadistica estadistica;
	protected String nombreTest;
	protected boolean isModoNocturno;
	protected boolean isOrientationPortrait;
	protected boolean isPersonajesCreados;
	protected TemaDAO temaDAO;
	protected TestDAO testDAO;
	protected TemaTestDAO temaTestDAO;
	protected TestActivityAcciones testActivityAcciones;
	protected PantallaTestUtilities pantallaTestUtilities;
	/**
	 * Set to this screen itself in onCreate.
	 */
	protected MyJuegoBase myInterstitialBase;
	protected ImageView imageViewImagenPreguntasAcertadas;
	protected ImageView imageViewPreguntasAcertadasDecenas;
	protected ImageView imageViewPreguntasAcertadasUnidades;
	protected ImageView imageViewImagenPreguntasFalladas;
	protected ImageView imageViewPreguntasFalladasDecenas;
	protected ImageView imageViewPreguntasFalladasUnidades;
	protected Button buttonCirculoFondoPersonaje;
	protected FrameLayout capaContenido;

	/**
	 * The characters the game passes in; generarPersonajesLaterales uses them from the first one
	 * on.
	 */
	private List<PersonajeJuego> listaPersonajes;
	/**
	 * The character views already created. Each is tagged with its base image name, which the face
	 * methods extend with a suffix.
	 */
	private List<ImageView> personajes = new ArrayList<ImageView>();

	/**
	 * Not the framework override: the game calls it. idLayout -1 gives the question layout. The
	 * previous screen stays below this one, so leaving the game goes back to it.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> listaPersonajes,
			Class<?> classAnterior, int idLayout) {
		// The title feature and the full-screen flag must be requested before setContentView adds
		// the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(idLayout == -1 ? R.layout.activity_pregunta : idLayout);

		this.parametrosApp = parametrosApp;
		this.listaPersonajes = listaPersonajes;
		// Points at this same screen.
		myInterstitialBase = this;
		isModoNocturno = new ConfiguracionActivityAcciones(this).isModoNocturno();
		isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		temaDAO = new TemaDAO(this, parametrosApp);
		testDAO = new TestDAO(this);
		temaTestDAO = new TemaTestDAO(this);
		testActivityAcciones = new TestActivityAcciones(this);
		pantallaTestUtilities = new PantallaTestUtilities(this, parametrosApp);

		// This must come before the next lines: the question query needs
		// capituloBibliaSeleccionado and the test name needs temaSeleccionado, so a missing extra
		// fails here with a NullPointerException.
		cargarDatosIntent();
		listaPreguntas = new CapitulosBibliaDAO(this).getListPreguntas(capituloBibliaSeleccionado);
		// A recreated screen goes on with the answers it had.
		examen = savedInstanceState == null ? new Examen(listaPreguntas.size()) : (Examen) savedInstanceState.getSerializable("examen");
		// For example, a book named "Libro" and chapter 3 give "Libro 3".
		nombreTest = temaSeleccionado.getTema() + " " + capituloBibliaSeleccionado.getCapitulo();

		// The views are looked up in whichever layout was set; a layout without one of these ids
		// leaves that field null.
		capaContenido = (FrameLayout) findViewById(R.id.capaContenido);
		buttonCirculoFondoPersonaje = (Button) findViewById(R.id.buttonCirculoFondoPersonaje);
		imageViewImagenPreguntasAcertadas = (ImageView) findViewById(R.id.imageViewImagenPreguntasAcertadas);
		imageViewPreguntasAcertadasDecenas = (ImageView) findViewById(R.id.imageViewPreguntasAcertadasDecenas);
		imageViewPreguntasAcertadasUnidades = (ImageView) findViewById(R.id.imageViewPreguntasAcertadasUnidades);
		imageViewImagenPreguntasFalladas = (ImageView) findViewById(R.id.imageViewImagenPreguntasFalladas);
		imageViewPreguntasFalladasDecenas = (ImageView) findViewById(R.id.imageViewPreguntasFalladasDecenas);
		imageViewPreguntasFalladasUnidades = (ImageView) findViewById(R.id.imageViewPreguntasFalladasUnidades);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreate reads back when the screen is recreated.
		outState.putSerializable("examen", examen);
	}

	/** Reads what the previous screen chose. */
	protected void cargarDatosIntent() {
		// A missing extra leaves its field null, and an extra of another type fails the cast.
		Intent intent = getIntent();
		seccion = (Integer) intent.getSerializableExtra("seccion");
		temaSeleccionado = (Tema) intent.getSerializableExtra("temaSeleccionado");
		capituloBibliaSeleccionado = (CapituloBiblia) intent.getSerializableExtra("capituloBibliaSeleccionado");
		testSeleccionado = (Test) intent.getSerializableExtra("testSeleccionado");
		examenReal = (ExamenReal) intent.getSerializableExtra("examenReal");
		tipoTestSeleccionado = (TipoTestPsico) intent.getSerializableExtra("tipoTestSeleccionado");
	}

	public int getAnchoPantalla() {
		return Utilidades.getScreenTam(this).widthPixels;
	}

	public int getAltoPantalla() {
		return Utilidades.getScreenTam(this).heightPixels;
	}

	/**
	 * The same value as getAnchoPantalla.
	 */
	public int getScreenWidth() {
		return getAnchoPantalla();
	}

	/** Larger text on tablets. */
	public void setEstablecerTamanoLetra(List<TextView> listaTextos, List<Button> listaBotones) {
		// Screens at least 600 dp wide on their narrow side get 24 sp, others 18; a 360 dp phone
		// gets 18.
		float tamanoLetra = getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 24 : 18;
		for (TextView texto : listaTextos) {
			texto.setTextSize(tamanoLetra);
		}
		for (Button boton : listaBotones) {
			boton.setTextSize(tamanoLetra);
		}
	}

	/**
	 * Puts up to numeroPersonajes of the game's characters beside the title and returns the width
	 * they take, in pixels.
	 */
	public int generarPersonajesLaterales(int numeroPersonajes) {
		LinearLayout contenedor = (LinearLayout) findViewById(R.id.personajesLaterales);
		// Each character is a square one eighth of the screen width, so a 1080 px screen gives 135
		// px.
		int lado = getAnchoPantalla() / 8;
		// The loop stops at the smaller of the requested count and the characters available:
		// asking for 3 with 2 characters creates 2.
		for (int i = 0; i < numeroPersonajes && i < listaPersonajes.size(); i++) {
			ImageView personaje = new ImageView(this);
			// The tag keeps the base image name so that the face methods can add "_feliz" or
			// "_triste" to it.
			personaje.setTag(listaPersonajes.get(i).getImagen());
			personaje.setBackgroundResource(Utilidades.getIdDrawable(this, listaPersonajes.get(i).getImagen()));
			contenedor.addView(personaje, new LinearLayout.LayoutParams(lado, lado));
			personajes.add(personaje);
		}
		// With no characters the whole container is hidden.
		contenedor.setVisibility(personajes.isEmpty() ? View.GONE : View.VISIBLE);
		isPersonajesCreados = true;
		// The personajes list is not cleared between calls, so the width covers every character
		// created so far: 2 characters at 135 px give 270.
		return personajes.size() * lado;
	}

	public void ocultarPersonajes() {
		for (ImageView personaje : personajes) {
			personaje.setVisibility(View.GONE);
		}
	}

	public void publicarPersonajeFeliz(Examen examen) {
		ponerCaraPersonajes("_feliz");
	}

	public void publicarPersonajesTriste() {
		ponerCaraPersonajes("_triste");
	}

	/**
	 * The face suffix is added to each view's tag, so a tag "personaje" with "_triste" loads the
	 * drawable "personaje_triste".
	 */
	private void ponerCaraPersonajes(String cara) {
		for (ImageView personaje : personajes) {
			personaje.setBackgroundResource(Utilidades.getIdDrawable(this, personaje.getTag() + cara));
		}
	}

	/** Shows the hit and fail counters, two digits each. */
	public void actualizarResultados() {
		// Both counters come from examen, so it must be created first, as onCreate does.
		mostrarNumero(examen.getPreguntasAcertadas(), imageViewPreguntasAcertadasDecenas, imageViewPreguntasAcertadasUnidades);
		mostrarNumero(examen.getPreguntasFalladas(), imageViewPreguntasFalladasDecenas, imageViewPreguntasFalladasUnidades);
	}

	private void mostrarNumero(int numero, ImageView decenas, ImageView unidades) {
		// The tens digit is numero / 10 % 10 and the units digit is numero % 10. For 7 that shows
		// 0 and 7; for 123 it shows 2 and 3, so only the last two digits appear.
		decenas.setImageResource(Utilidades.getIdDrawable(this, "rotulo_numero_test_" + (numero / 10 % 10)));
		unidades.setImageResource(Utilidades.getIdDrawable(this, "rotulo_numero_test_" + (numero % 10)));
	}

	/**
	 * The end panel: right, wrong and blank answers, the mark over 100 and the pass or fail icon.
	 * Its button goes back to the previous screen.
	 */
	public void mostrarMensajeFinPartida(boolean tiempoAgotado) {
		// Questions neither right nor wrong count as blank: 20 questions with 12 right and 5 wrong
		// leave 3.
		int enBlanco = listaPreguntas.size() - examen.getPreguntasAcertadas() - examen.getPreguntasFalladas();
		// The mark is scaled to 100 over the number of questions and rounded: a mark of 12 over 20
		// questions gives "60".
		String nota = String.valueOf(Math.round(examen.getNota() * 100 / listaPreguntas.size()));
		String mensaje = testActivityAcciones.getMensajeFinPartida(examen.getPreguntasAcertadas(), examen.getPreguntasFalladas(), enBlanco, nota,
				examen.isAprobado());
		// Closing this screen brings back the one below it.
		View.OnClickListener volver = new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		};
		// The title depends on how the test ended: time running out gives TiempoAgotado, any other
		// end gives TestFinalizado.
		testActivityAcciones.mostrarPanelLayout(this, this, getString(tiempoAgotado ? R.string.TiempoAgotado : R.string.TestFinalizado), mensaje,
				getString(R.string.volver), isOrientationPortrait, getAnchoPantalla(), getAltoPantalla(),
				testActivityAcciones.getIconoResultado(examen, isModoNocturno), volver, isModoNocturno);
	}

	/**
	 * It passes through to MyListActivity's static method, which does nothing without a
	 * destination and otherwise shows the loading notice while it opens the screen.
	 */
	public void cargarActivity(Activity activity, Class<?> claseDestino, Map<String, Serializable> parametros, String textoCargando) {
		MyListActivity.cargarActivity(activity, claseDestino, parametros, textoCargando);
	}

	/** Ends the test. */
	public abstract void terminar();
}
