/*
 * Opens Bible chapter text screens and checks the verse rows, their alternating backgrounds and
 * the text-size buttons with their limits. Opening a chapter without questions hides the quiz
 * button and changes the stored states of that chapter and its book. A chapter with no text shows
 * an empty list. The file reader is checked on a one-digit and a two-digit chapter number. The
 * reading path runs from the two-testament book list through a book's chapters to its text, and
 * the section number 2 travels along with it.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.abrirCapitulo;
import static com.caldara.aprende.ingles.Pantallas.abrirLibro;
import static com.caldara.aprende.ingles.Pantallas.arrancar;
import static com.caldara.aprende.ingles.Pantallas.boton;
import static com.caldara.aprende.ingles.Pantallas.fila;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static com.caldara.aprende.ingles.Pantallas.seguir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.util.LeerFicheroBiblico;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextoBiblicoActivityTest {

	@Test
	public void theChapterTextOnAlternatingRowsWithItsQuizButton() {
		TextoBiblicoActivity texto = (TextoBiblicoActivity) abrirCapitulo(abrirLibro("Old Testament", "Genesis"), 1, R.drawable.icono_test);
		// 31 verses; the blank line of the file is dropped
		assertEquals(31, texto.getListAdapter().getCount());
		TextView versiculo = fila(texto, 0).findViewById(R.id.textoBiblico);
		assertEquals("1 In the beginning God created the heaven and the earth.", versiculo.getText().toString());
		// The size starts at 15, and each press of the increase button adds one, as the next check
		// shows.
		assertEquals(15f, versiculo.getTextSize(), 0);
		// Even rows take the first background colour and odd rows the second.
		assertEquals(texto.getColor(R.color.fondo_texto_biblico01), ((ColorDrawable) fila(texto, 0).getBackground()).getColor());
		assertEquals(texto.getColor(R.color.fondo_texto_biblico02), ((ColorDrawable) fila(texto, 1).getBackground()).getColor());

		pulsar(texto.findViewById(R.id.buttonAumentarTexto));
		assertEquals(16f, ((TextView) fila(texto, 0).findViewById(R.id.textoBiblico)).getTextSize(), 0);

		View responder = texto.findViewById(R.id.botonRespondeALasPreguntas);
		assertEquals(View.VISIBLE, responder.getVisibility());
		// The quiz button opens PreguntaActivity and finishes the text screen behind it.
		assertTrue(seguir(pulsar(responder)) instanceof PreguntaActivity);
		assertTrue(texto.isFinishing());
	}

	@Test
	public void theTextSizeStaysBetweenNineAndThirty() {
		TextoBiblicoActivity texto = (TextoBiblicoActivity) abrirCapitulo(abrirLibro("Old Testament", "Genesis"), 1, R.drawable.icono_test);
		// Twenty presses from 15 would reach 35, so the 30 read afterwards shows the upper cap.
		for (int i = 0; i < 20; i++) {
			pulsar(texto.findViewById(R.id.buttonAumentarTexto));
		}
		assertEquals(30f, ((TextView) fila(texto, 0).findViewById(R.id.textoBiblico)).getTextSize(), 0);
		// Thirty presses from 30 would reach 0, so the 9 read afterwards shows the lower cap.
		for (int i = 0; i < 30; i++) {
			pulsar(texto.findViewById(R.id.buttonDisminuirTexto));
		}
		assertEquals(9f, ((TextView) fila(texto, 0).findViewById(R.id.textoBiblico)).getTextSize(), 0);
	}

	@Test
	public void aChapterWithoutQuestionsIsCompletedWhenOpenedAndOneWithoutTextIsEmpty() {
		EligeCapituloBibliaActivity capitulos = abrirLibro("Old Testament", "Jonah");
		TextoBiblicoActivity jonas2 = (TextoBiblicoActivity) abrirCapitulo(capitulos, 2, R.drawable.icono_test);
		// Jonah 2 has 10 verses but no questions, so the quiz button is GONE.
		assertEquals(10, jonas2.getListAdapter().getCount());
		assertEquals(View.GONE, jonas2.findViewById(R.id.botonRespondeALasPreguntas).getVisibility());
		// Only opening the chapter sets the second chapter of book 32 to state 2 and the book's
		// topic to state 1.
		assertEquals(2, new CapitulosBibliaDAO(capitulos).getListCapitulosBiblia(32).get(1).getEstado());
		assertEquals(1, new TemaDAO(capitulos, UtilParametrosApp.getMiInstancia()).getTema(32).getEstado());

		// Chapter 3 has no text, so its list stays empty without an error.
		TextoBiblicoActivity jonas3 = (TextoBiblicoActivity) abrirCapitulo(capitulos, 3, R.drawable.icono_test);
		assertEquals(0, jonas3.getListAdapter().getCount());
	}

	@Test
	public void theAssetPathHasTwoDigitsAtLeast() {
		LeerFicheroBiblico leerFicheroBiblico = new LeerFicheroBiblico(arrancar());
		// Psalm 23 and Philemon 1 are both found, so the file path resolves for a one-digit
		// chapter number as well as for a two-digit one.
		List<String> salmo23 = leerFicheroBiblico.getTextosBiblicos(1, "psalms", new CapituloBiblia(23));
		assertEquals(6, salmo23.size());
		assertEquals("1 The LORD is my shepherd; I shall not want.", salmo23.get(0));
		assertEquals(25, leerFicheroBiblico.getTextosBiblicos(2, "philemon", new CapituloBiblia(1)).size());
	}

	@Test
	public void theReadingPathFromTheBooksToAChapterText() {
		EligeTipoTestActivity menu = arrancar();
		// the menu hides this path's button in this app; it sends this intent
		EligeTemaTextoBiblicoActivity libros = Robolectric.buildActivity(EligeTemaTextoBiblicoActivity.class,
				new Intent(menu, EligeTemaTextoBiblicoActivity.class)).setup().get();
		// 39 books in 20 rows, then 27 in 14, each testament headed by its name
		assertEquals(34, libros.getListAdapter().getCount());
		// The heading shows only on the first row of each testament.
		assertEquals("Old Testament", ((TextView) fila(libros, 0).findViewById(R.id.textoNombreSeccion)).getText().toString());
		assertEquals(View.GONE, fila(libros, 1).findViewById(R.id.textoNombreSeccion).getVisibility());
		// Books go two to a row, so the 39th book sits alone in row 19 and its second button is
		// GONE.
		assertEquals(View.GONE, fila(libros, 19).findViewById(R.id.botonTema02).getVisibility());
		assertEquals("New Testament", ((TextView) fila(libros, 20).findViewById(R.id.textoNombreSeccion)).getText().toString());

		// Resetting the states first asks in a dialog; the test only checks that the dialog
		// appears.
		pulsar(libros.findViewById(R.id.buttonReiniciarEstados));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		EligeCapituloTextoBiblicoActivity capitulos = (EligeCapituloTextoBiblicoActivity) seguir(pulsar(boton(libros, "Philemon")));
		assertEquals("Philemon", ((TextView) capitulos.findViewById(R.id.nombreEligeTema)).getText().toString());
		// Philemon has one chapter, so its chapter list has one row.
		assertEquals(1, capitulos.getListAdapter().getCount());
		TextoBiblicoActivity texto = (TextoBiblicoActivity) seguir(pulsar(fila(capitulos, 0).findViewById(R.id.fichaCapitulo01)));
		assertEquals(25, texto.getListAdapter().getCount());
		// New Testament books pass section 2 on to the text screen, the same section the reader
		// uses for Philemon above.
		assertEquals(2, texto.getIntent().getSerializableExtra("seccion"));
	}
}
