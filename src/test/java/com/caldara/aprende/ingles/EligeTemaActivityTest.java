/*
 * Robolectric tests of a testament's book list. Books are laid out four to a row, coloured by
 * stored state. The tests cover the started and not-started filters, the extras of the chapter
 * screen a book opens, and a reset that asks first and clears every book and chapter of the
 * testament.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.arrancar;
import static com.caldara.aprende.ingles.Pantallas.boton;
import static com.caldara.aprende.ingles.Pantallas.fila;
import static com.caldara.aprende.ingles.Pantallas.idDrawable;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static com.caldara.aprende.ingles.Pantallas.seguir;
import static com.caldara.aprende.ingles.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Tema;
import com.caldara.aprende.base.R;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EligeTemaActivityTest {

	@Test
	public void booksFourARowColouredByStateAndFiltered() {
		EligeTipoTestActivity menu = arrancar();
		TemaDAO temaDAO = new TemaDAO(menu, UtilParametrosApp.getMiInstancia());
		// Books 2 and 3 get states 1 and 2. Book 1 keeps 0, which gives green, yellow and red in
		// the first row.
		temaDAO.actualizarEstado(temaDAO.getTema(2), 1);
		temaDAO.actualizarEstado(temaDAO.getTema(3), 2);
		EligeTemaActivity libros = (EligeTemaActivity) seguir(pulsar(boton(menu, "Old Testament")));

		// 39 books, four to a row, rounded up gives 10 rows.
		assertEquals(10, libros.getListAdapter().getCount());
		View primeraFila = fila(libros, 0);
		assertEquals(R.drawable.botton_circulo_verde, idDrawable(primeraFila.findViewById(R.id.espacioTema01).getBackground()));
		assertEquals(R.drawable.botton_circulo_amarillo, idDrawable(primeraFila.findViewById(R.id.espacioTema02).getBackground()));
		assertEquals(R.drawable.botton_circulo_rojo, idDrawable(primeraFila.findViewById(R.id.espacioTema03).getBackground()));
		// 39 books: the last row holds Zechariah, Malachi and the empty slots are hidden
		View ultimaFila = fila(libros, 9);
		// The last row holds the three books 37 to 39, so slot 03 is visible and slot 04 is
		// hidden.
		assertEquals(View.VISIBLE, ultimaFila.findViewById(R.id.espacioTema03).getVisibility());
		assertEquals(View.GONE, ultimaFila.findViewById(R.id.espacioTema04).getVisibility());

		pulsar(libros.findViewById(R.id.eligeSoloTemaNoIniciado));
		// Each filter button redraws the list. Each of these two leaves one row, and after the
		// started filter the row's second slot is hidden.
		assertEquals(1, libros.getListAdapter().getCount());
		pulsar(libros.findViewById(R.id.eligeSoloTemaIniciado));
		assertEquals(1, libros.getListAdapter().getCount());
		assertEquals(View.GONE, fila(libros, 0).findViewById(R.id.espacioTema02).getVisibility());

		// Tapping a book's name opens its chapter screen, with the Tema and section 1 as extras.
		Intent capitulos = siguiente(pulsar(boton(libros, "Leviticus")));
		assertEquals(EligeCapituloBibliaActivity.class.getName(), capitulos.getComponent().getClassName());
		assertEquals("Leviticus", ((Tema) capitulos.getSerializableExtra("temaSeleccionado")).getTema());
		assertEquals(1, capitulos.getSerializableExtra("seccion"));
	}

	@Test
	public void resetAsksAndOnOkSetsEveryBookAndChapterBackToZero() {
		EligeTipoTestActivity menu = arrancar();
		TemaDAO temaDAO = new TemaDAO(menu, UtilParametrosApp.getMiInstancia());
		CapitulosBibliaDAO capitulosDAO = new CapitulosBibliaDAO(menu);
		CapituloBiblia mateo1 = capitulosDAO.getListCapitulosBiblia(40).get(0);
		// Matthew is book 40. Its chapter 1 gets state 2 and the book gets state 1 before the
		// reset.
		capitulosDAO.actualizarEstado(mateo1, 2);
		temaDAO.actualizarEstado(temaDAO.getTema(40), 1);
		EligeTemaActivity libros = (EligeTemaActivity) seguir(pulsar(boton(menu, "New Testament")));

		pulsar(libros.findViewById(R.id.buttonReiniciarEstados));
		AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
		pulsar(pregunta.getButton(DialogInterface.BUTTON_NEGATIVE));
		// Cancel on the question leaves the states as they were.
		assertEquals(1, temaDAO.getTema(40).getEstado());

		pulsar(libros.findViewById(R.id.buttonReiniciarEstados));
		pulsar(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, temaDAO.getTema(40).getEstado());
		// OK sets both the book and its chapter back to 0.
		assertEquals(0, capitulosDAO.getListCapitulosBiblia(40).get(0).getEstado());

		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		// The OK of the notice that follows redraws the list, so the first book shows green.
		pulsar(aviso.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(R.drawable.botton_circulo_verde, idDrawable(fila(libros, 0).findViewById(R.id.espacioTema01).getBackground()));
	}
}
