/*
 * Runs an interactive multiple-choice test screen on top of MyJuegoBase. It loads the current
 * question from listaPreguntas into a question area and up to four answer buttons, checks each tap
 * against the stored correct letter, and moves between questions through slide-out and slide-in
 * animations. The question number lives in the shared examen object: navigation paths change that
 * number and then call desaparecerPregunta. When that animation ends it calls cargarPregunta,
 * which calls terminar once examen reports no next question. terminar rebuilds the score and the
 * solution list from the answers recorded in examen, then writes the finished state and statistics
 * through DAOs chosen by the application type and seccion.
 */
package com.base.testOpos.activity.juegos;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TipoTestPsicoDAO;
import com.base.testOpos.persistence.ElementoMapa;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Respuesta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.EfectosImagen;
import com.base.testOpos.util.PanelExplicacion;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesEfectosEspeciales;
import com.base.testOpos.util.UtilidadesImagenesCaracter;
import com.base.testOpos.util.UtilidadesNocturno;
import com.base.testOpos.util.UtilidadesRotulo;
import com.caldara.aprende.base.util.UrlCapitulos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPreguntaActivity extends MyJuegoBase {

	/**
	 * Letter, A to D, of the option whose text equals the question's stored answer. setRespuesta
	 * writes it while a question is laid out, and comprobarRespuesta reads it. It is only
	 * overwritten when an option matches, so otherwise it keeps its previous value.
	 */
	private String botonCorrecto;
	private UtilidadesEfectosEspeciales utilidadesEfectosEspeciales;
	private ExamenRealDAO examenRealDAO;
	private Map<Integer, Tema> mapaTemas;
	/**
	 * Activity opened by the chapter-text button instead of an external address. It stays null
	 * unless the onCreate overload that takes a destination class was used.
	 */
	private Class<?> classDestinoExternoActivity;

	protected Button buttonA;
	protected Button buttonB;
	protected Button buttonC;
	protected Button buttonD;
	protected Button buttonNoContestar;
	protected Button buttonPregunta;
	protected Button buttonPregunta2;
	protected Button buttonShare;
	protected Button buttonAnteriorPregunta;
	protected Button buttonSiguientePregunta;
	protected TextView textButtonA;
	protected TextView textButtonB;
	protected TextView textButtonC;
	protected TextView textButtonD;
	protected ScrollView scrollview;
	protected CargarImagen cargarImagen;
	private Button buttonVerTextoEnCapitulo;

	/**
	 * Delegates to the full onCreate with no side characters and only then records the destination
	 * class. Nothing run during creation sees it set.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classAnterior, Class<?> classDestinoExternoActivity) {
		onCreate(savedInstanceState, parametrosApp, new ArrayList<PersonajeJuego>(), classAnterior);
		this.classDestinoExternoActivity = classDestinoExternoActivity;
	}

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classAnterior) {
		onCreate(savedInstanceState, parametrosApp, new ArrayList<PersonajeJuego>(), classAnterior);
	}

	/**
	 * Main set-up: builds the base game state, binds and themes the views, decides whether the
	 * chapter-text button is shown, and marks the selected test as started. It then lays out the
	 * title and, on a fresh start only, shows the welcome panel. It relies on the base onCreate
	 * having run first, because it reads seccion, testSeleccionado, examen and listaPreguntas,
	 * which this class does not assign.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> listaMalos, Class<?> classAnterior) {
		super.onCreate(savedInstanceState, parametrosApp, listaMalos, classAnterior, -1);

		examenRealDAO = new ExamenRealDAO(this);

		// cargarViews must run before any step below that touches the buttons, because it is what
		// looks them up by id.
		cargarViews();

		// When a drawable named after the localized No contestar text exists, the button shows
		// that image and its text is cleared. A lookup result of 0 or less keeps the plain text
		// button.
		int idImagenFondoNoContestar = Utilidades.getIdDrawable(this, Utilidades.getNombreImagenBoton(getString(R.string.noContestar)));
		if (idImagenFondoNoContestar > 0) {
			buttonNoContestar.setBackgroundResource(idImagenFondoNoContestar);
			buttonNoContestar.setText("");
		}
		
		
		// Same image lookup for the chapter-text button. Without a matching drawable it gets the
		// generic test icon, sized from the screen.
		int idImagenBoton = Utilidades.getIdDrawable(this, Utilidades.getNombreImagenBoton(getString(R.string.verTextoEnCapitulo)));

		if (idImagenBoton > 0) {
			buttonVerTextoEnCapitulo.setBackgroundResource(idImagenBoton);
			buttonVerTextoEnCapitulo.setText("");
		} else {
			Utilidades.setIconoTest(this, buttonVerTextoEnCapitulo, getAnchoPantalla(), getAltoPantalla(), isModoNocturno);
		}
		
		

		// Night mode recolours the frame, the hit and miss counters and the share button with the
		// first night colour, and the question area with the second.
		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.layoutContenido);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.franjaVerticalSuperior);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.barraSuperior);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.margenTitulo);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewImagenPreguntasAcertadas);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewPreguntasAcertadasDecenas);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewPreguntasAcertadasUnidades);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewImagenPreguntasFalladas);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewPreguntasFalladasDecenas);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.imageViewPreguntasFalladasUnidades);
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.buttonShare);

			UtilidadesNocturno.setColorPrincipal2Nocturno(this, R.id.cuerpoCentral);
			UtilidadesNocturno.setColorPrincipal2Nocturno(this, R.id.buttonPregunta);
			UtilidadesNocturno.setColorPrincipal2Nocturno(this, R.id.buttonPregunta2);
			
		}

		// En el modo nocturno se traslada el color a la activity.
		UtilidadesNocturno.setTransparenciaDefecto(findViewById(R.id.buttonNoContestar), isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(findViewById(R.id.buttonVerTextoEnCapitulo), isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(findViewById(R.id.buttonAnteriorPregunta), isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(findViewById(R.id.buttonSiguientePregunta), isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewImagenPreguntasAcertadas, isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewPreguntasAcertadasDecenas, isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewPreguntasAcertadasUnidades, isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewImagenPreguntasFalladas, isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewPreguntasFalladasDecenas, isModoNocturno);
		UtilidadesNocturno.setTransparenciaDefecto(imageViewPreguntasFalladasUnidades, isModoNocturno);
		
		
		// Hidden by default. It is shown for application type 2 in section 1 or 2, with Spanish as
		// the language and a selected test whose topic id is neither null nor -1. It is also shown
		// for application type 8 when the parameters say the text matches the questions.
		buttonVerTextoEnCapitulo.setVisibility(View.GONE);
		if (parametrosApp.getTipoAplicacion() == 2 && seccion != null && (seccion == 1 || seccion == 2)
				&& parametrosApp.getIdioma().equals("es") && testSeleccionado != null && testSeleccionado.getIdTema() != null
				&& testSeleccionado.getIdTema() != -1) {
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
		}
		// Si es un tipo de app como la de lenguas del Testamento.
		if (parametrosApp.getTipoAplicacion() == 8 && parametrosApp.isTextoBiblicoCorrespondeConPreguntas()) {
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
		}

		// Cambiar el estado del test a 'en proceso' si procede.
		if (parametrosApp.getTipoAplicacion() != 8) {

			// A state of 0 is moved to 1 both in the table and in memory, so a later pass sees 1
			// and writes nothing. Type 2 always uses the topic-test table. The other types pick by
			// seccion: 1 the test table, 2 the topic-test table, 3 the real-exam table. Type 8
			// skips the whole step.
			if (parametrosApp.getTipoAplicacion() == 2) {
				if (testSeleccionado != null) {
					if (testSeleccionado.getEstado() == 0) {
						temaTestDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				}
			} else if (parametrosApp.getTipoAplicacion() == 6) {
				if (seccion == 1 && testSeleccionado.getEstado() == 0) {
					testDAO.actualizarEstado(testSeleccionado, 1);
					testSeleccionado.setEstado(1);
				}
			} else {
				if (seccion == 1 && testSeleccionado != null) {
					if (testSeleccionado.getEstado() == 0) {
						testDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				} else if (seccion == 2 && testSeleccionado != null) {
					if (testSeleccionado.getEstado() == 0) {
						temaTestDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				} else if (seccion == 3 && examenReal != null) {
					if (examenReal.getEstado() == 0) {
						examenRealDAO.actualizarEstado(examenReal, 1);
						examenReal.setEstado(1);
					}
				}
			}
		}

		// The topic map is loaded only for apps with topic categories. setEncabezadoPregunta
		// treats a null map as the general topic.
		if (parametrosApp.isTieneCategoriaTemas()) {
			mapaTemas = temaDAO.getMapaTemas();
		}

		// Both the title and the question label depend on orientation, and cargarPregunta reads it
		// again for every question.
		isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		// Título del test, descontando el ancho de los personajes laterales si se generan.
		if (!isPersonajesCreados && !isModoNocturno) {
			// Side characters are generated only when isPersonajesCreados is false and night mode
			// is off, and their returned width is taken off the title width. For example, on a
			// 1080 pixel screen with 300 pixels of characters the title gets 780.
			int anchoPersonajes = generarPersonajesLaterales(3);
			LinearLayout linearLayoutRotuloTest = (LinearLayout) findViewById(R.id.linearLayoutRotuloTest);
			UtilidadesRotulo.setTitulo(this, getAnchoPantalla() - anchoPersonajes, linearLayoutRotuloTest, seccion, nombreTest, null, isOrientationPortrait, isModoNocturno);
		} else {
			LinearLayout linearLayoutRotuloTest = (LinearLayout) findViewById(R.id.linearLayoutRotuloTest);
			UtilidadesRotulo.setTitulo(this, getAnchoPantalla(), linearLayoutRotuloTest, seccion, nombreTest, null, isOrientationPortrait, isModoNocturno);
		}

		// A restored activity skips the welcome panel; onRestoreInstanceState reloads the current
		// question instead.
		if (savedInstanceState == null) {
			// Cargar mensaje de bienvenida
			View.OnClickListener onClickListenerComienzo = new View.OnClickListener() {
				public void onClick(View v) {
					// Starting the test raises the question number and loads the question
					// directly, without the slide-out used by the other navigation paths.
					examen.aumentarNumeroPregunta();
					cargarPregunta();
				}
			};

			// The welcome text is built from the question count together with examen and
			// estadistica.
			String nuevoMensaje = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true, false);
			testActivityAcciones.mostrarPanelLayout(this, this, getString(R.string.ComienzaElTest), nuevoMensaje, getString(R.string.Comenzar),
					isOrientationPortrait, getAnchoPantalla(), getAltoPantalla(), -1, onClickListenerComienzo, isModoNocturno);

		} // savedInstance
		if (buttonShare != null) {
			// The share icon helper is given half the screen width and half the screen height.
			Utilidades.setIconoShare(this, buttonShare, getAnchoPantalla() / 2, getAltoPantalla() / 2, isModoNocturno);

		}

		// Font size is applied last, once every text view and button has been bound.
		setEstablecerTamanoLetra();		
	}

	/**
	 * Binds the view fields by id and creates the effects and image helpers that the loading and
	 * answering code uses. The answer text views are null-checked elsewhere, so a layout may omit
	 * them.
	 */
	protected void cargarViews() {

		utilidadesEfectosEspeciales = new UtilidadesEfectosEspeciales(this);
		//Declarar botones.
		buttonA = (Button) findViewById(R.id.buttonA);
		buttonB = (Button) findViewById(R.id.buttonB);
		buttonC = (Button) findViewById(R.id.buttonC);
		buttonD = (Button) findViewById(R.id.buttonD);
		buttonNoContestar = (Button) findViewById(R.id.buttonNoContestar);
		buttonPregunta = (Button) findViewById(R.id.buttonPregunta);
		buttonPregunta2 = (Button) findViewById(R.id.buttonPregunta2);
		buttonVerTextoEnCapitulo = (Button) findViewById(R.id.buttonVerTextoEnCapitulo);
		buttonShare = (Button) findViewById(R.id.buttonShare);
		buttonAnteriorPregunta = (Button) findViewById(R.id.buttonAnteriorPregunta);
		buttonSiguientePregunta = (Button) findViewById(R.id.buttonSiguientePregunta);
		textButtonA = (TextView) findViewById(R.id.textButtonA);
		textButtonB = (TextView) findViewById(R.id.textButtonB);
		textButtonC = (TextView) findViewById(R.id.textButtonC);
		textButtonD = (TextView) findViewById(R.id.textButtonD);
		scrollview = (ScrollView) findViewById(R.id.ScrlView);
		
		cargarImagen = new CargarImagen(this, parametrosApp);
	}

	public void onClickButtonA(View v) {

		// A tap on a hidden button is ignored. The chosen option's text is stored in examen before
		// it is checked, so terminar later scores this last choice. Buttons B, C and D follow the
		// same pattern.
		if (buttonA.getVisibility() == View.VISIBLE) {
			aplicarEfectoAumentantivo(buttonA);
			examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaA(), false);
			comprobarRespuesta("A", buttonA);
		}
	}

	public void onClickButtonB(View v) {

		if (buttonB.getVisibility() == View.VISIBLE) {
			aplicarEfectoAumentantivo(buttonB);
			examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaB(), false);
			comprobarRespuesta("B", buttonB);
		}
	}

	public void onClickButtonC(View v) {

		if (buttonC.getVisibility() == View.VISIBLE) {
			aplicarEfectoAumentantivo(buttonC);
			examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaC(), false);
			comprobarRespuesta("C", buttonC);
		}
	}

	public void onClickButtonD(View v) {

		if (buttonD.getVisibility() == View.VISIBLE) {
			aplicarEfectoAumentantivo(buttonD);
			examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaD(), false);
			comprobarRespuesta("D", buttonD);
		}
	}

	public void onClickNoContestar(View v) {

		// Stores an empty answer, which terminar counts as skipped (type 2) rather than
		// unanswered. It then slides on to the next question without touching the hit or miss
		// counters.
		if (pregunta != null) {
			examen.setRespuesta(pregunta.getIdPregunta(), "", false);
			examen.aumentarNumeroPregunta();
			desaparecerPregunta();
		}
	}

	/**
	 * Método que establece el tamaño de letra de la activity.
	 */
	public void setEstablecerTamanoLetra() {
		// Only the answer text views that exist are passed on; the button list always holds all
		// six buttons.
		List<TextView> listaTextos = new ArrayList<TextView>();
		// Se añaden los item para establecer el tamaño de letra.
		if (textButtonA != null) {
			listaTextos.add(textButtonA);
		}
		if (textButtonB != null) {
			listaTextos.add(textButtonB);
		}
		if (textButtonC != null) {
			listaTextos.add(textButtonC);
		}
		if (textButtonD != null) {
			listaTextos.add(textButtonD);
		}

		List<Button> listaBotones = new ArrayList<Button>();
		listaBotones.add(buttonPregunta);
		listaBotones.add(buttonPregunta2);
		listaBotones.add(buttonA);
		listaBotones.add(buttonB);
		listaBotones.add(buttonC);
		listaBotones.add(buttonD);
		myInterstitialBase.setEstablecerTamanoLetra(listaTextos, listaBotones);

	}

	/**
	 * Loads the question at examen's current number, or finishes the test when examen reports no
	 * next one. It is normally reached from the end of the slide-out animation, and it always ends
	 * with the slide-in animation, which decides whether the controls are enabled.
	 */
	public void cargarPregunta() {

		if (examen.haySiguientePregunta()) {
			isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			// The map is refreshed only if it was loaded at creation; a null map stays null.
			if (parametrosApp.isTieneCategoriaTemas() && mapaTemas != null) {
				mapaTemas = temaDAO.getMapaTemas();
			}

			// Activar botón No contestar.
			buttonNoContestar.setVisibility(View.VISIBLE);

			// The number is 1-based, and out-of-range values are clamped to the first or last
			// question. For example, with 10 questions number 0 loads index 0, number 4 loads
			// index 3 and number 12 loads index 9.
			if ((examen.getNumeroPreguntaActual() - 1) < 0) {
				pregunta = listaPreguntas.get(0);
			} else if ((examen.getNumeroPreguntaActual() - 1) > listaPreguntas.size() - 1) {
				pregunta = listaPreguntas.get(listaPreguntas.size() - 1);
			} else {
				pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual() - 1);
			}

			// limpio la imagen
			buttonPregunta.setCompoundDrawables(null, null, null, null);
			// limpio la imagen
			buttonPregunta2.setCompoundDrawables(null, null, null, null);
			// The text is cleared because pregunta2 is written below only when it is non-empty;
			// otherwise the previous question's text would remain.
			buttonPregunta2.setText("");

			// The gallery is hidden here and only re-enabled when the image field holds a
			// comma-separated list.
			Gallery galeriaImagenes = (Gallery) findViewById(R.id.galeriaImagenes);
			if (galeriaImagenes != null) {
				galeriaImagenes.setVisibility(View.GONE);
			}

			String textoPregunta = "";
			// Portrait uses the short label. Question 3 of 20 becomes the bold prefix "label
			// 3/20:" followed by the question text.
			if (isOrientationPortrait) {
				textoPregunta = "<b>" + getString(R.string.preguntaNumeroAbreviado) + " " + examen.getNumeroPreguntaActual() + "/" + listaPreguntas.size() + ":</b> "
						+ pregunta.getPregunta();
			} else {
				textoPregunta = "<b>" + getString(R.string.preguntaNumero) + " " + examen.getNumeroPreguntaActual() + "/" + listaPreguntas.size() + ":</b> "
						+ pregunta.getPregunta();
			}

			Utilidades.setTextoFormateado(buttonPregunta, textoPregunta, parametrosApp.isPrimeraLetraEnMayusculas());

			if (!pregunta.getPregunta2().equals("")) {
				Utilidades.setTextoFormateado(buttonPregunta2, "<br><b>" + pregunta.getPregunta2() + "</b>", parametrosApp.isPrimeraLetraEnMayusculas());
			}

			// Si es una galeria cargarla.
			if (pregunta.getImagen().contains(",")) {
				pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), galeriaImagenes, getAnchoPantalla());
			} else {
				// Cargar la imagen.
				cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), getAnchoPantalla(), isModoNocturno);
			}

			// Cargar la imagen de la pregunta2
			if (cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), getAnchoPantalla(), isModoNocturno) || !pregunta.getPregunta2().equals("")) {
				// Reached when the second image loaded (cargarImagen returned true) or pregunta2
				// has text. The image load is evaluated first, so it runs in both cases.
				findViewById(R.id.barraTextPregunta2).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.barraTextPregunta2).setVisibility(View.GONE);
			}

			// Establecer el encabezado
			setEncabezadoPregunta();

			// Option A is always filled. B, C and D are filled only when getRespuestasPosibles has
			// enough entries, so a two-option question fills A and B only. Each call may also set
			// botonCorrecto.
			setRespuesta(buttonA, textButtonA, pregunta.getRespuestasPosibles()[0], "A");
			if (pregunta.getRespuestasPosibles().length > 1) {
				setRespuesta(buttonB, textButtonB, pregunta.getRespuestasPosibles()[1], "B");
			}

			if (pregunta.getRespuestasPosibles().length > 2) {
				setRespuesta(buttonC, textButtonC, pregunta.getRespuestasPosibles()[2], "C");
			}
			if (pregunta.getRespuestasPosibles().length > 3) {
				setRespuesta(buttonD, textButtonD, pregunta.getRespuestasPosibles()[3], "D");
			}
			aparecerPregunta();

			// The scroll to the top is posted so that it runs after the new content has been laid
			// out.
			scrollview.post(new Runnable() {
				@Override
				public void run() {
					scrollview.fullScroll(View.FOCUS_UP);
				}
			});

			// Actualizar los resultados de la pregunta.
			actualizarResultados();

			// An already answered question is shown greyed and read-only, with both arrows
			// available. An open question hides the next arrow, so the user must answer or skip
			// it. The back arrow then depends only on whether this is question 1.
			if (examen.isPreguntaContestada(pregunta.getIdPregunta())) {
				setEnabledColor(false);
				buttonAnteriorPregunta.setVisibility(View.VISIBLE);
				buttonSiguientePregunta.setVisibility(View.VISIBLE);
				buttonAnteriorPregunta.setEnabled(true);
				buttonSiguientePregunta.setEnabled(true);
			} else {
				setEnabledColor(true);
				buttonSiguientePregunta.setVisibility(View.INVISIBLE);
			}

			if (examen.getNumeroPreguntaActual() > 1) {
				buttonAnteriorPregunta.setVisibility(View.VISIBLE);
			} else {
				buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
			}
		} else {
			terminar();
		}
	}

	/**
	 * Chooses a heading and renders it as character images; an empty heading hides both heading
	 * layouts. Type 2 shows the chapter number in Spanish sections 1 and 2. Other types, in
	 * section 1 or with no section and with topic categories, show the selected test type if there
	 * is one. Otherwise they show the topic name from mapaTemas, falling back to 'General' when
	 * the topic is -1, the map is null or the map has no entry for it.
	 */
	public void setEncabezadoPregunta() {
		// Establecer encabezado
		String encabezado = "";
		if (parametrosApp.getTipoAplicacion() == 2) {
			if (parametrosApp.getIdioma().equals("es") && seccion != null && (seccion == 1 || seccion == 2)) {
				encabezado = getString(R.string.capitulo) + "  " + pregunta.getNumFichero();
			}
		} else {
			if ((seccion == null || seccion == 1) && parametrosApp.isTieneCategoriaTemas()) {

				if (this.tipoTestSeleccionado != null) {
					encabezado = "" + tipoTestSeleccionado.getTipoTest();
				} else if (pregunta.getTema() == -1 || mapaTemas == null) {
					encabezado = getString(R.string.Tema) + ": 'General'";
				} else {

					if (mapaTemas.get(pregunta.getTema()) == null) {
						encabezado = getString(R.string.Tema) + ": 'General'";
					} else {
						encabezado = getString(R.string.Tema) + ": '" + mapaTemas.get(pregunta.getTema()).getTema() + "'";
					}
				}
			}
		}

		LinearLayout fondoEncabezado = (LinearLayout) findViewById(R.id.fondoLinearLayoutEncabezadoPregunta);
		LinearLayout linearLayoutEncabezadoPregunta = (LinearLayout) findViewById(R.id.linearLayoutEncabezadoPregunta);
		// Old heading views are removed first, so repeated calls do not stack them.
		linearLayoutEncabezadoPregunta.removeAllViews();
		if (!encabezado.equals("")) {
			fondoEncabezado.setVisibility(View.VISIBLE);
			linearLayoutEncabezadoPregunta.setVisibility(View.VISIBLE);

			List<String> listaCadenas = new ArrayList<String>();
			listaCadenas.add(encabezado);
			UtilidadesImagenesCaracter utils = new UtilidadesImagenesCaracter(this, listaCadenas, getAnchoPantalla(), isModoNocturno, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_GRANDE);
			utils.mostrarCadenasConImagenesCaracter(linearLayoutEncabezadoPregunta, encabezado, null);
		} else {
			linearLayoutEncabezadoPregunta.setVisibility(View.GONE);
			fondoEncabezado.setVisibility(View.GONE);
		}

		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal2Nocturno(this, R.id.linearLayoutEncabezadoPregunta);
		}
	}

	protected void setRespuesta(Button button, TextView textButton, String respuesta, String letraRespuesta) {
		// Fills one option through pantallaTestUtilities. For an already answered question it then
		// paints the option with the correct or inactive drawable for its letter. That comparison
		// ignores the "imagen_" prefix, so "imagen_x" and "x" match; the botonCorrecto check below
		// uses exact equality.
		pantallaTestUtilities.setRespuesta(button, textButton, respuesta, letraRespuesta, temaSeleccionado, getAnchoPantalla(), isOrientationPortrait, isModoNocturno);
		if (respuesta != null) {
			if (examen.isPreguntaContestada(pregunta.getIdPregunta())) {
				if (pregunta.getRespuesta().replace("imagen_", "").equals(respuesta.replace("imagen_", ""))) {
					button.setBackgroundResource(Utilidades.getIdDrawable(this, "boton_respuesta_" + letraRespuesta.toLowerCase() + "_correcta"));
				} else {
					button.setBackgroundResource(Utilidades.getIdDrawable(this, "boton_respuesta_" + letraRespuesta.toLowerCase() + "_inactiva"));
				}
			}
		}

		// En el modo nocturno se traslada el color a la activity.
		UtilidadesNocturno.setTransparenciaDefecto(button, isModoNocturno);

		// Si es la respuesta correcta, guardar la letra.
		if (pregunta.getRespuesta().equals(respuesta)) {
			botonCorrecto = letraRespuesta;
		} else {
			button.setTextColor(Color.BLACK);
		}
	}

	// ANIMACIONES
	private void aparecerPregunta() {
		// Aparecer imagen pregunta.
		EfectosImagen.aparecederDesdeLaIzquierda(buttonPregunta, getScreenWidth());
		EfectosImagen.aparecederDesdeLaIzquierda(buttonPregunta2, getScreenWidth());

		// Botones respuesta.
		EfectosImagen.aparecederDesdeLaIzquierda(buttonA, getScreenWidth());
		EfectosImagen.aparecederDesdeLaIzquierda(buttonB, getScreenWidth());
		// C and D are animated only when visible, so hidden options are not slid onto the screen.
		if (buttonC.getVisibility() == View.VISIBLE) {
			EfectosImagen.aparecederDesdeLaIzquierda(buttonC, getScreenWidth());
		}
		if (buttonD.getVisibility() == View.VISIBLE) {
			EfectosImagen.aparecederDesdeLaIzquierda(buttonD, getScreenWidth());
		}

		// Only textButtonA is null-checked, and B to D are then used directly. A layout is
		// therefore expected to have either all four answer text views or none.
		if (textButtonA != null) {
			// Textos respuesta.
			if (textButtonA.getVisibility() == View.VISIBLE) {
				EfectosImagen.aparecederDesdeLaIzquierda(textButtonA, getScreenWidth());
			}
			if (textButtonB.getVisibility() == View.VISIBLE) {
				EfectosImagen.aparecederDesdeLaIzquierda(textButtonB, getScreenWidth());
			}
			if (textButtonC.getVisibility() == View.VISIBLE) {
				EfectosImagen.aparecederDesdeLaIzquierda(textButtonC, getScreenWidth());
			}
			if (textButtonD.getVisibility() == View.VISIBLE) {
				EfectosImagen.aparecederDesdeLaIzquierda(textButtonD, getScreenWidth());
			}
		}

		// The No contestar button's slide-in from the left acts as the timer for the whole entry.
		// When it ends, the controls are enabled for an open question and disabled for an answered
		// one. Fill-after keeps the button at its final position.
		TranslateAnimation translateControl = new TranslateAnimation(-getScreenWidth(), 0, 0, 0);
		translateControl.setDuration(EfectosImagen.TIEMPO_APARECER_DESAPARECER_VIEW);
		translateControl.setFillAfter(true);

		translateControl.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (examen.isPreguntaContestada(pregunta.getIdPregunta())) {
					setEnabledElements(false);
				} else {
					setEnabledElements(true);
				}
			}
		});

		buttonNoContestar.startAnimation(translateControl);
	}

	/**
	 * Slides the question and options out to the right. The No contestar button's slide-out is the
	 * animation whose end calls cargarPregunta, so callers must change examen's question number
	 * before calling this. Fill-after keeps the views off-screen until the slide-in brings them
	 * back.
	 */
	private void desaparecerPregunta() {
		EfectosImagen.desaparecederDesdeLaDerecha(buttonPregunta, getScreenWidth());
		EfectosImagen.desaparecederDesdeLaDerecha(buttonPregunta2, getScreenWidth());

		// Botones respuesta.
		EfectosImagen.desaparecederDesdeLaDerecha(buttonA, getScreenWidth());
		EfectosImagen.desaparecederDesdeLaDerecha(buttonB, getScreenWidth());
		if (buttonC.getVisibility() == View.VISIBLE) {
			EfectosImagen.desaparecederDesdeLaDerecha(buttonC, getScreenWidth());
		}
		if (buttonD.getVisibility() == View.VISIBLE) {
			EfectosImagen.desaparecederDesdeLaDerecha(buttonD, getScreenWidth());
		}

		if (textButtonA != null) {
			// Texto respuestas.
			if (textButtonA.getVisibility() == View.VISIBLE) {
				EfectosImagen.desaparecederDesdeLaDerecha(textButtonA, getScreenWidth());
			}
			if (textButtonB.getVisibility() == View.VISIBLE) {
				EfectosImagen.desaparecederDesdeLaDerecha(textButtonB, getScreenWidth());
			}
			if (textButtonC.getVisibility() == View.VISIBLE) {
				EfectosImagen.desaparecederDesdeLaDerecha(textButtonC, getScreenWidth());
			}
			if (textButtonD.getVisibility() == View.VISIBLE) {
				EfectosImagen.desaparecederDesdeLaDerecha(textButtonD, getScreenWidth());
			}
		}

		TranslateAnimation translateControl = new TranslateAnimation(0, getScreenWidth(), 0, 0);
		translateControl.setDuration(EfectosImagen.TIEMPO_APARECER_DESAPARECER_VIEW);
		translateControl.setFillAfter(true);

		translateControl.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				cargarPregunta();
			}
		});

		buttonNoContestar.startAnimation(translateControl);
	}

	/**
	 * Sirve para finalizar un test
	 */
	@Override
	public void terminar() {
		// Marks the test finished first, so the arrow handlers stop navigating. The counts are
		// then rebuilt from scratch: the counters kept during play by comprobarRespuesta are reset
		// and recomputed from the last stored answers.
		examen.setTerminado(true);
		List<Respuesta> listaRespuesta = new ArrayList<Respuesta>();
		// Recorremos la lista de respuestas para ver si estan bien o no.
		int i = 0;

		examen.setPreguntasAcertadas(0);
		examen.setPreguntasFalladas(0);
		double nota = 0;
		// Each question is classified by its recorded answer. "null" means never answered and is
		// left out of the solutions. An empty string means skipped (type 2). A match with the
		// stored answer is a hit (type 0, plus one). Anything else is a miss (type 1, minus one
		// over the option count, and its id is kept so only failed questions can be repeated).
		for (i = 1; i <= listaPreguntas.size(); i++) {
			Respuesta respuesta = new Respuesta();
			// Buscar la pregunta
			Pregunta pregunta = listaPreguntas.get(i - 1);
			// "null" si no esta contestada.
			String respuesta_usuario = examen.getRespuesta(pregunta.getIdPregunta());

			// Datos de la pregunta para la solución
			respuesta.setTextoPregunta(pregunta.getPregunta());
			respuesta.setRespuestasPosibles(pregunta.getRespuestasPosibles());
			respuesta.setRespuesta_correcta(pregunta.getRespuesta());
			respuesta.setRespuesta_usuario(respuesta_usuario);
			respuesta.setExplicacion(pregunta.getExplicacion());
			// IMAGEN
			respuesta.setImagenPregunta(pregunta.getImagen());
			respuesta.setTextoPregunta2(pregunta.getPregunta2());
			respuesta.setImagen2Pregunta(pregunta.getImagen2());

			if (!respuesta_usuario.equals("null")) { // si la respuesta esta contestada

				if (respuesta_usuario.equals("")) {
					respuesta.setTipo_respuesta(2);
				} else {
					if (pregunta.getRespuesta().equals(respuesta_usuario)) { // ACIERTO
						// Marco la respuesta como contestada correctamente y se la asigno a la respuesta
						respuesta.setTipo_respuesta(0);
						examen.addPreguntaAcertada();
						nota++;
					} else { // FALLO
						// Marco la respuesta como fallada y se la asigno a la respuesta
						respuesta.setTipo_respuesta(1);
						// Lo añado a la pregunta_fallada
						examen.addPreguntaFallada();
						// Se guarda la pregunta fallada para que al repetir un test se puedan hacer solo las falladas.
						examen.addIdPreguntaFallada(pregunta.getIdPregunta());
						// Worked example: 10 questions with 7 hits, 2 misses on four-option
						// questions and 1 skipped give nota = 7 - 0.25 - 0.25 = 6.5. The 1.0 keeps
						// the division in floating point; an int division would give 0 for four
						// options.
						nota -= 1.0 / pregunta.getNumeroRespuestas();
					}
				}
				listaRespuesta.add(respuesta);
			} // if null
		} // for

		// Guardo la nota.
		examen.setNota(nota);

		// Guardar la lista con las preguntas con las soluciones.
		examen.setListaSolucionesRespuesta(listaRespuesta);

		/*
		 * Cambiar estado y guardar los estadísticas
		 */
		if (parametrosApp.getTipoAplicacion() == 2) {
			// Type 2 sets the test to state 2 in the topic-test table and adds a statistics row.
			// Its topic then becomes 2 when every test in it is complete, and 1 otherwise.
			if (testSeleccionado != null) {
				// Cambiar el estado del test a finalizado
				temaTestDAO.actualizarEstado(testSeleccionado, 2);

				// Guardo estadistica del test realizado
				EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
				estadisticasTemaTestDAO.nuevaEstadistica(testSeleccionado, examen);

				testSeleccionado.setEstado(2);

				// Cambiar el estado del tema a finalizado si ha finalizado todos los test.
				TemaDAO temaDestinoDAO = new TemaDAO(this, parametrosApp);
				Tema tema = temaDestinoDAO.getTema(testSeleccionado.getIdTema());
				if (temaTestDAO.isTodosLosTestCompletados(tema)) {
					temaDestinoDAO.actualizarEstado(tema, 2);
				} else {
					temaDestinoDAO.actualizarEstado(tema, 1);
				}
			}

		} else if (parametrosApp.getTipoAplicacion() == 8) {
			// Type 8 finishes the selected chapter and sets the topic to 2 or 1 depending on
			// whether all its chapters are complete; no statistics row is written.
			CapitulosBibliaDAO capitulosDAO = new CapitulosBibliaDAO(this);
			// Capitulo de la Biblia a finalizado.
			capitulosDAO.actualizarEstado(capituloBibliaSeleccionado, 2);
			capituloBibliaSeleccionado.setEstado(2);
			if (capitulosDAO.isTodosLosCapitulosCompletados(temaSeleccionado)) {
				temaDAO.actualizarEstado(temaSeleccionado, 2);
				temaSeleccionado.setEstado(2);
			} else {
				temaDAO.actualizarEstado(temaSeleccionado, 1);
				temaSeleccionado.setEstado(1);
			}

		} else if (parametrosApp.getTipoAplicacion() == 6) {
			// Type 6 follows the same steps as type 2, using the test table, the test statistics
			// DAO and the test type in place of the topic.
			if (testSeleccionado != null) {
				// Cambiar el estado del test a finalizado
				testDAO.actualizarEstado(testSeleccionado, 2);
				// Guardo estadistica del test realizado
				EstadisticasTestDAO test = new EstadisticasTestDAO(this);
				test.nuevaEstadistica(testSeleccionado, examen);

				testSeleccionado.setEstado(2);

				// Si ha finalizado todos los test del tipo de test.
				TipoTestPsicoDAO tipoTestDAO = new TipoTestPsicoDAO(this);
				TipoTestPsico tipoTest = tipoTestDAO.getTipoTest(tipoTestSeleccionado.getIdTipoTest());
				if (testDAO.isTodosLosTestCompletados(tipoTest)) {
					tipoTestDAO.actualizarEstado(tipoTest, 2);
				} else {
					tipoTestDAO.actualizarEstado(tipoTest, 1);
				}
			}

		} else {
			// The other types pick tables by seccion: 1 for plain tests, 2 for topic tests with
			// the same topic roll-up as type 2, 3 for real exams. Any other section value writes
			// nothing.
			if (testSeleccionado != null || examenReal != null) {
				EstadisticasTestDAO estadisticaDAO;
				if (seccion == 1) {
					testDAO.actualizarEstado(testSeleccionado, 2);
					// Guardo estadistica del test realizado
					estadisticaDAO = new EstadisticasTestDAO(this);
					estadisticaDAO.nuevaEstadistica(testSeleccionado, examen);
					testSeleccionado.setEstado(2);

				} else if (seccion == 2) {
					temaTestDAO.actualizarEstado(testSeleccionado, 2);

					// Guardo estadistica del test realizado
					EstadisticasTemaTestDAO estadisticasTemasDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
					estadisticasTemasDAO.nuevaEstadistica(testSeleccionado, examen);
					testSeleccionado.setEstado(2);

					// Cambiar el estado del tema a finalizado si ha finalizado todos los test.
					Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
					if (temaTestDAO.isTodosLosTestCompletados(tema)) {
						temaDAO.actualizarEstado(tema, 2);
					} else {
						temaDAO.actualizarEstado(tema, 1);
					}
				} else if (seccion == 3) {
					examenRealDAO.actualizarEstado(examenReal, 2);

					// Guardo estadistica del test realizado
					EstadisticasExamenRealDAO estadisticaDAOExamenReal = new EstadisticasExamenRealDAO(this);

					estadisticaDAOExamenReal.nuevaEstadistica(examenReal, examen);
					examenReal.setEstado(2);
				}
			}
		}

		// The end screen is shown for every application type, after the results have been written.
		miMostrarMensajeFinPartida();
	}

	/**
	 * Hides the characters and their circle, shows the end message, greys the texts and hides both
	 * arrows, so a finished test can no longer be browsed. Restoring an already finished test also
	 * ends here.
	 */
	private void miMostrarMensajeFinPartida() {
		ocultarPersonajes();
		if (buttonCirculoFondoPersonaje != null) {
			buttonCirculoFondoPersonaje.setVisibility(View.GONE);
		}
		mostrarMensajeFinPartida(false);
		setEnabledColor(false);
		buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
		buttonSiguientePregunta.setVisibility(View.INVISIBLE);
	}

	/**
	 * Handles one tap after the chosen answer has been stored. The controls are disabled at once
	 * to block double taps. A correct tap counts as a hit only if the question was never failed;
	 * it triggers the celebration and the delayed advance, and shows any explanation, flagged by
	 * whether the question was failed before. A wrong tap counts one failure per question however
	 * many wrong taps follow, and re-enables the controls so the user can try again.
	 */
	private void comprobarRespuesta(String letra, Button button) {

		buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
		buttonSiguientePregunta.setVisibility(View.INVISIBLE);
		setEnabledElements(false);

		// Si es la misma respuesta.
		if (letra.equals(botonCorrecto.toUpperCase())) {
			setEnabledElements(false);
			button.setBackgroundResource(Utilidades.getIdDrawable(this, "boton_respuesta_" + letra.toLowerCase() + "_correcta"));

			// Read before any counting. For example, a wrong B followed by a right C gives false,
			// so the hit is not counted and the success effect is skipped.
			boolean esPrimeraAcierto = !examen.isFallo(pregunta.getIdPregunta());

			// Publicar imagenCorrecto y cargar siguiente pregunta en un hilo.
			publicarMensajeCorrecto(button, esPrimeraAcierto);

			// Si es la primera respuesta acertada.
			if (esPrimeraAcierto) {
				examen.addPreguntaAcertada();
			}

			publicarPersonajeFeliz(examen);

			// Mostrar explicación.
			if (!pregunta.getExplicacion().equals("")) {
				PanelExplicacion panelExplicacion = new PanelExplicacion(this, parametrosApp, capaContenido);
				if (examen.isFallo(pregunta.getIdPregunta())) {
					panelExplicacion.publicarExplicacion(pregunta.getExplicacion(), false);
				} else {
					panelExplicacion.publicarExplicacion(pregunta.getExplicacion(), true);
				}
			}
		} else {
			// incorrecto
			button.setBackgroundResource(Utilidades.getIdDrawable(this, "boton_respuesta_" + letra.toLowerCase() + "_erronea"));
			// Si no ha fallado la pregunta anteriormente.
			if (!examen.isFallo(pregunta.getIdPregunta())) {
				examen.addPreguntaFallada();
				examen.addIdPreguntaFallada(pregunta.getIdPregunta());
			}

			publicarPersonajesTriste();
			setEnabledElements(true);
		}

		// En el modo nocturno se traslada el color a la activity.
		UtilidadesNocturno.setTransparenciaDefecto(button, isModoNocturno);
		actualizarResultados();
	}

	public void onClickAnteriorPregunta(View v) {

		// Arrow navigation does nothing once the test is finished. Otherwise it changes the number
		// and reuses the slide-out, whose end loads the target question; the next arrow below
		// works the same way.
		if (!examen.isTerminado()) {
			examen.disminuirNumeroPregunta();
			desaparecerPregunta();
		}
	}

	public void onClickSiguientePregunta(View v) {
		if (!examen.isTerminado()) {
			examen.aumentarNumeroPregunta();
			desaparecerPregunta();
		}
	}

	/**
	 * Plays the fly-to-counter effect only on a first-try hit when effects are enabled, using the
	 * on-screen positions and sizes of the tapped button and the hit counter icon. The advance to
	 * the next question follows after TIEMPO_ESPERA_PARA_CARGAR_SIGUIENTE_PREGUNTA milliseconds
	 * either way.
	 */
	private void publicarMensajeCorrecto(Button button, boolean esPrimeraAcierto) {

		// Publicar efecto de acierto
		if (parametrosApp.isMostrarEfectosPregunta() && esPrimeraAcierto) {
			// Obtener coordenadas y tamaño del botón.
			int[] ubicacionCentro = new int[2];
			button.getLocationOnScreen(ubicacionCentro);
			ElementoMapa elementoMapBoton = new ElementoMapa(1, "", ubicacionCentro[0], ubicacionCentro[1], button.getWidth(), button.getHeight());

			// Obtener coordenadas y tamaño del icono destino.
			int[] ubicacionDestino = new int[2];
			imageViewImagenPreguntasAcertadas.getLocationOnScreen(ubicacionDestino);
			ElementoMapa elementoMapDestino = new ElementoMapa(1, "", ubicacionDestino[0], ubicacionDestino[1], imageViewImagenPreguntasAcertadas.getWidth(),
					imageViewImagenPreguntasAcertadas.getHeight());

			// Efecto.
			utilidadesEfectosEspeciales.mostrarSolucionParcialCorrecta1opcion(elementoMapBoton, elementoMapDestino);
		}

		// A background thread waits on its own monitor for the delay, then posts the number
		// increase and slide-out to the UI thread, since views may only be changed there. An
		// interrupt skips the advance.
		Thread cargarSiguientePregunta = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						wait(TIEMPO_ESPERA_PARA_CARGAR_SIGUIENTE_PREGUNTA);
						// Actualizar interfaz de usuario
						runOnUiThread(new Runnable() {

							public void run() {
								examen.aumentarNumeroPregunta();
								desaparecerPregunta();
							}
						});
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		};
		cargarSiguientePregunta.start();
	}

	/**
	 * Loads the intent data first when no test is selected. Without a destination class it opens,
	 * in an external viewer, the chapter address that UrlCapitulos builds from the question's
	 * topic and file number. With a destination class it opens that activity, passing the chapter,
	 * the topic, seccion and a vieneDeUnTest flag of 1.
	 */
	public void onClickButtonVerTextoEnCapitulo(View v) {

		if (testSeleccionado == null) {
			cargarDatosIntent();
		}

		
		if (this.classDestinoExternoActivity == null) {
			UrlCapitulos urlCapitulosBiblia = new UrlCapitulos(this, testSeleccionado.getIdTema(), parametrosApp);
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlCapitulosBiblia.getURLCapitulo(pregunta.getTema(), pregunta.getNumFichero())));
			startActivity(i);
		} else {
			Map<String, Serializable> mapaParametroComprobacion = new HashMap<String, Serializable>();
			mapaParametroComprobacion.put("capituloBibliaSeleccionado", capituloBibliaSeleccionado);
			mapaParametroComprobacion.put("temaSeleccionado", temaSeleccionado);
			mapaParametroComprobacion.put("seccion", seccion);
			// Indica que se viene de un test.
			mapaParametroComprobacion.put("vieneDeUnTest", 1);
			cargarActivity(this, this.classDestinoExternoActivity, mapaParametroComprobacion, getString(R.string.cargando));
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);

		cargarDatosIntent();

		// Decreasing and then increasing leaves the number unchanged, so the same question is
		// reloaded through the slide-out. At 0, when the welcome panel was not yet dismissed, only
		// the increase applies and question 1 is shown. A finished test only shows its end again.
		if (savedInstanceState != null) {
			if (examen.isTerminado()) {
				miMostrarMensajeFinPartida();
				return;
			} else if (examen.getNumeroPreguntaActual() > 0) {
				examen.disminuirNumeroPregunta();
			}

			examen.aumentarNumeroPregunta();
			desaparecerPregunta();
		}
	}

	public void onClickShare(View v) {
		// Works only once a question is loaded. It shares the question text with a store link
		// built from this app's package name, through a chooser.
		if (pregunta != null) {
			// Share
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, parametrosApp.getNombreApp());
			// Mensaje compartido.
			String textoPregunta = getString(R.string.PREGUNTA) + ": '" + pregunta.getPregunta() + "'. " + getString(R.string.ContestalaEn) + " https://play.google.com/store/apps/details?id="
					+ getPackageName();
			share.putExtra(Intent.EXTRA_TEXT, textoPregunta);
			startActivity(Intent.createChooser(share, getString(R.string.SeleccionaApp)));
		}
	}

	/*
	 * Efecto en los botones.
	 */
	private void aplicarEfectoAumentantivo(View v) {
		// Scales the view from 90% to 110% around its centre for 200 ms. Without fill-after it
		// returns to normal size when done.
		final ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		final AnimationSet set = new AnimationSet(false);
		set.addAnimation(animation);
		v.startAnimation(set);
	}

	/**
	 * Enables or disables the option buttons, No contestar, share and chapter-text buttons
	 * together. When disabled, No contestar also switches to the image whose name has the
	 * "_no_activo" suffix, but only if that drawable exists. C, D and the optional buttons are
	 * null-checked.
	 */
	@Override
	public void setEnabledElements(boolean enabled) {
		buttonA.setEnabled(enabled);
		buttonB.setEnabled(enabled);
		if (buttonC != null) {
			buttonC.setEnabled(enabled);
		}
		if (buttonD != null) {
			buttonD.setEnabled(enabled);
		}
		if (buttonNoContestar != null) {
			int idImagenFondoNoContestar;

			if (enabled) {
				idImagenFondoNoContestar = Utilidades.getIdDrawable(this, Utilidades.getNombreImagenBoton(getString(R.string.noContestar)));
			} else {
				idImagenFondoNoContestar = Utilidades.getIdDrawable(this, Utilidades.getNombreImagenBoton(getString(R.string.noContestar) + "_no_activo"));
			}

			if (idImagenFondoNoContestar > 0) {
				buttonNoContestar.setBackgroundResource(idImagenFondoNoContestar);
				buttonNoContestar.setText("");
			}
			UtilidadesNocturno.setTransparenciaDefecto(buttonNoContestar, isModoNocturno);
		}

		buttonNoContestar.setEnabled(enabled);
		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setEnabled(enabled);
		}
		if (buttonShare != null) {
			buttonShare.setEnabled(enabled);
		}
		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setEnabled(enabled);
		}

	}

	/**
	 * Modificar el color de los textos cuando están desactivados.
	 * 
	 * @param enabled
	 *            true = color negro, false = color gris.
	 */
	public void setEnabledColor(boolean enabled) {
		// Grey marks answered questions and the finished test, because cargarPregunta and
		// miMostrarMensajeFinPartida pass false.
		int color = Color.BLACK;
		if (!enabled) {
			color = Color.GRAY;
		}
		buttonPregunta.setTextColor(color);
		buttonNoContestar.setTextColor(color);
		if (textButtonA != null) {
			textButtonA.setTextColor(color);
		}
		if (textButtonB != null) {
			textButtonB.setTextColor(color);
		}
		if (textButtonC != null) {
			textButtonC.setTextColor(color);
		}
		if (textButtonD != null) {
			textButtonD.setTextColor(color);
		}
		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setTextColor(color);
		}
	}

}
