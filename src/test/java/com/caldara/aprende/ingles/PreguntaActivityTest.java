/*
 * Robolectric tests that play whole quizzes through taps. They cover counters and answer colours,
 * skipping and going back, the final score and the states it stores, rebuilding the screen after
 * the end, sharing, and the button that opens the chapter text. A background thread drives the
 * pause after a right answer, so the tests poll for the screen to change.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.abrirCapitulo;
import static com.caldara.aprende.ingles.Pantallas.abrirLibro;
import static com.caldara.aprende.ingles.Pantallas.esperar;
import static com.caldara.aprende.ingles.Pantallas.fila;
import static com.caldara.aprende.ingles.Pantallas.idDrawable;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static com.caldara.aprende.ingles.Pantallas.seguir;
import static com.caldara.aprende.ingles.Pantallas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.testOpos.R;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreguntaActivityTest {

	@Test
	public void aWholeQuizOnGenesisOne() throws Exception {
		PreguntaActivity quiz = (PreguntaActivity) abrirCapitulo(abrirLibro("Old Testament", "Genesis"), 1, R.drawable.icono_play);
		assertTrue(texto(quiz).contains("Number of questions: 6"));
		// 6 questions need 3 right answers, half rounded up, as in ExamenTest.
		assertTrue(texto(quiz).contains("you must answer right: 3 questions"));
		pulsar(quiz.findViewById(R.id.botonAccionImagen));
		// The start button begins the quiz. esperar(500) lets its delayed steps run before the
		// first question is read.
		esperar(500);
		assertTrue(texto(quiz).contains("Q. 1/6: What did God create first"));

		// 1: right at the first try, with its explanation
		pulsar(quiz.findViewById(R.id.buttonA));
		// A right first answer colours button A as correct, shows the explanation citing Genesis
		// 1:3, and counts one hit.
		assertEquals(R.drawable.boton_respuesta_a_correcta, idDrawable(quiz.findViewById(R.id.buttonA).getBackground()));
		assertTrue(texto(quiz).contains("Genesis 1:3"));
		assertContadores(quiz, 1, 0);
		siguientePregunta(quiz);
		assertTrue(texto(quiz).contains("Q. 2/6"));

		// 2: wrong, then right: one fail and no hit
		pulsar(quiz.findViewById(R.id.buttonA));
		assertEquals(R.drawable.boton_respuesta_a_erronea, idDrawable(quiz.findViewById(R.id.buttonA).getBackground()));
		// A wrong first answer counts a fail. Answering right afterwards adds no hit, so the
		// counters stay at 1 and 1.
		assertContadores(quiz, 1, 1);
		pulsar(quiz.findViewById(R.id.buttonC));
		assertContadores(quiz, 1, 1);
		siguientePregunta(quiz);

		// 3: skipped; 4 has two answers only
		pulsar(quiz.findViewById(R.id.buttonNoContestar));
		esperar(500);
		assertTrue(texto(quiz).contains("Q. 4/6"));
		// The skip moves on to question 4, which has only two answers, so button C is gone.
		assertEquals(View.GONE, quiz.findViewById(R.id.buttonC).getVisibility());
		pulsar(quiz.findViewById(R.id.buttonAnteriorPregunta));
		esperar(500);
		assertTrue(texto(quiz).contains("Q. 3/6"));
		// Back to question 3 and forward again leaves 3 blank. The taps that follow answer
		// questions 4, 5 and 6.
		pulsar(quiz.findViewById(R.id.buttonSiguientePregunta));
		esperar(500);
		pulsar(quiz.findViewById(R.id.buttonB));
		siguientePregunta(quiz);
		pulsar(quiz.findViewById(R.id.buttonB));
		siguientePregunta(quiz);
		pulsar(quiz.findViewById(R.id.buttonC));
		siguientePregunta(quiz);

		// 4 right, 1 wrong, 1 blank: 4 - 1/4 = 3.75 of 6, passed
		String fin = texto(quiz);
		// Questions 1, 4, 5 and 6 are right, question 2 is wrong by its first answer, and question
		// 3 is blank. 4 - 1/4 = 3.75 of 6 is 62.5 per cent, which the screen shows as 63.
		assertTrue(fin, fin.contains("Right answers: 4\nWrong answers: 1\nBlank answers: 1\nMark: 63"));
		ViewGroup contenido = quiz.findViewById(android.R.id.content);
		// The end panel is taken as the last child of the content view.
		View panelFin = contenido.getChildAt(contenido.getChildCount() - 1);
		assertEquals(R.drawable.ic_resp_correcta, idDrawable(panelFin.findViewById(R.id.buttonIcono).getBackground()));
		// The finished chapter stores state 2, and its book stores state 1.
		assertEquals(2, new CapitulosBibliaDAO(quiz).getListCapitulosBiblia(1).get(0).getEstado());
		assertEquals(1, new TemaDAO(quiz, UtilParametrosApp.getMiInstancia()).getTema(1).getEstado());
		// turned after the end: the end shows once and the test does not end again
		Bundle estado = new Bundle();
		new Instrumentation().callActivityOnSaveInstanceState(quiz, estado);
		// Saving the state and rebuilding with the same intent acts like turning the device. The
		// text must split on the mark into two parts, so the end panel is not added twice.
		PreguntaActivity girado = Robolectric.buildActivity(PreguntaActivity.class, quiz.getIntent()).setup(estado).get();
		esperar(500);
		assertEquals(texto(girado), 2, texto(girado).split("Mark: 63").length);
		pulsar(panelFin.findViewById(R.id.botonAccionImagen));
		// The end panel's button closes the quiz. The chapter then shows red for state 2 in the
		// list.
		assertTrue(quiz.isFinishing());
		assertEquals(com.caldara.aprende.base.R.drawable.botton_circulo_rojo, idDrawable(
				fila(abrirLibro("Old Testament", "Genesis"), 0).findViewById(R.id.fichaCapitulo01).getBackground()));
	}

	@Test
	public void viewTextAndShareLeaveTheQuestion() throws Exception {
		PreguntaActivity quiz = (PreguntaActivity) abrirCapitulo(abrirLibro("Old Testament", "Ruth"), 1, R.drawable.icono_play);
		// Before the start, the next-question button is invisible.
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.buttonSiguientePregunta).getVisibility());
		pulsar(quiz.findViewById(R.id.botonAccionImagen));
		esperar(500);

		pulsar(quiz.findViewById(R.id.buttonShare));
		Intent compartir = org.robolectric.Shadows.shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, compartir.getAction());
		// Share opens a chooser whose wrapped intent carries the question text, here naming
		// Elimelech.
		assertTrue(((Intent) compartir.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Elimelech"));

		// two right answers, each with its explanation: the bottom buttons still take a tap
		pulsar(quiz.findViewById(R.id.buttonB));
		siguientePregunta(quiz);
		pulsar(quiz.findViewById(R.id.buttonA));
		siguientePregunta(quiz);
		assertTrue(texto(quiz).contains("Q. 3/5"));
		// tocar sends a real touch to whatever view lies on top. This checks that the explanations
		// shown do not cover the button, which then opens the text with vieneDeUnTest set to 1 and
		// 22 rows.
		Activity texto = seguir(tocar(quiz.findViewById(R.id.buttonVerTextoEnCapitulo)));
		assertEquals(TextoBiblicoActivity.class, texto.getClass());
		assertEquals(1, texto.getIntent().getSerializableExtra("vieneDeUnTest"));
		assertEquals(22, ((TextoBiblicoActivity) texto).getListAdapter().getCount());
	}

	private static void assertContadores(PreguntaActivity quiz, int aciertos, int fallos) {
		// Only the units-digit images are compared, so this check holds only for counts under 10.
		assertEquals("rotulo_numero_test_" + aciertos, nombre(quiz, R.id.imageViewPreguntasAcertadasUnidades));
		assertEquals("rotulo_numero_test_" + fallos, nombre(quiz, R.id.imageViewPreguntasFalladasUnidades));
	}

	private static String nombre(Activity activity, int idImagen) {
		// getResourceEntryName gives the resource name without its package or type, such as
		// rotulo_numero_test_1.
		return activity.getResources().getResourceEntryName(idDrawable(((ImageView) activity.findViewById(idImagen)).getDrawable()));
	}

	/** A finger's tap at the middle of the view, which goes to whatever lies on top there. */
	private static Activity tocar(View view) {
		int[] xy = new int[2];
		view.getLocationInWindow(xy);
		// The window location plus half the size gives the view's centre, in window coordinates as
		// the root view expects.
		float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
		long ahora = SystemClock.uptimeMillis();
		// Sent to the root view, DOWN and UP go through normal hit testing. The view hit runs its
		// click from a message posted on UP, which esperar(0) then runs.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_UP, x, y, 0));
		esperar(0);
		return (Activity) view.getContext();
	}

	/** Waits out the pause after a right answer (a real thread's) until the next question or the end shows. */
	private static void siguientePregunta(PreguntaActivity quiz) throws InterruptedException {
		String antes = texto(quiz);
		// Polls up to 100 times. Each time it sleeps 100 ms of real time for the answer thread,
		// then advances the main looper by 1 s. It stops as soon as the text changes, or after
		// about 10 s without failing.
		for (int i = 0; i < 100 && texto(quiz).equals(antes); i++) {
			Thread.sleep(100);
			esperar(1000);
		}
	}
}
