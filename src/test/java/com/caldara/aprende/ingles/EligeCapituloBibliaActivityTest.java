/*
 * Robolectric tests of a book's chapter screen. Chapters are laid out five to a row, each with a
 * state colour, a number drawn as digit images, and option buttons. The tests check which screen
 * each button opens through the interstitial loader, and that a confirmed reset clears the chapter
 * and book states.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.abrirCapitulo;
import static com.caldara.aprende.ingles.Pantallas.abrirLibro;
import static com.caldara.aprende.ingles.Pantallas.fila;
import static com.caldara.aprende.ingles.Pantallas.idDrawable;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.caldara.aprende.base.R;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EligeCapituloBibliaActivityTest {

	@Test
	public void chaptersWithTheirTextAndQuizButtons() {
		EligeCapituloBibliaActivity capitulos = abrirLibro("Old Testament", "Jonah");
		assertEquals("Jonah", ((TextView) capitulos.findViewById(R.id.nombreEligeTema)).getText().toString());
		// Jonah fits in one row of five slots. The fifth slot is hidden, chapter 1 shows two
		// option buttons and chapter 2 shows one.
		assertEquals(1, capitulos.getListAdapter().getCount());
		View fila = fila(capitulos, 0);
		// A chapter with no stored state is drawn with the green circle.
		assertEquals(R.drawable.botton_circulo_verde, idDrawable(fila.findViewById(R.id.fichaCapitulo01).getBackground()));
		assertEquals(2, ((ViewGroup) fila.findViewById(R.id.lineaOpciones01)).getChildCount());
		assertEquals(1, ((ViewGroup) fila.findViewById(R.id.lineaOpciones02)).getChildCount());
		assertEquals(View.GONE, fila.findViewById(R.id.fichaCapitulo05).getVisibility());

		// The play icon leads to the quiz. The loader passes the chapter and section on and adds
		// interCargado as false.
		PreguntaActivity quiz = (PreguntaActivity) abrirCapitulo(capitulos, 1, R.drawable.icono_play);
		assertEquals(1, ((CapituloBiblia) quiz.getIntent().getSerializableExtra("capituloBibliaSeleccionado")).getCapitulo());
		assertEquals(1, quiz.getIntent().getSerializableExtra("seccion"));
		assertEquals(Boolean.FALSE, quiz.getIntent().getSerializableExtra("interCargado"));

		// The test icon leads to the chapter text instead.
		TextoBiblicoActivity texto = (TextoBiblicoActivity) abrirCapitulo(capitulos, 2, R.drawable.icono_test);
		assertEquals(2, ((CapituloBiblia) texto.getIntent().getSerializableExtra("capituloBibliaSeleccionado")).getCapitulo());
	}

	@Test
	public void aBookNotAMultipleOfFiveEndsWithAShortRow() {
		// Micah has 7 chapters: a row of 5, then 6 and 7
		EligeCapituloBibliaActivity capitulos = abrirLibro("Old Testament", "Micah");
		// 7 chapters in rows of 5 gives 2 rows. Row 1 holds chapters 6 and 7, so slot 02 is
		// visible and slot 03 is hidden.
		assertEquals(2, capitulos.getListAdapter().getCount());
		View fila = fila(capitulos, 1);
		assertEquals(View.VISIBLE, fila.findViewById(R.id.fichaCapitulo02).getVisibility());
		assertEquals(View.GONE, fila.findViewById(R.id.fichaCapitulo03).getVisibility());
		ViewGroup numero = fila.findViewById(R.id.lineaNumeroCapitulo02);
		assertEquals(1, numero.getChildCount());
		// Chapter 7 has one digit, so its number line holds one image.
		assertEquals(R.drawable.rotulo_numero_test_7, idDrawable(numero.getChildAt(0).getBackground()));

		// Genesis: 50 chapters in 10 rows, chapter 12 drawn with the digits 1 and 2
		capitulos = abrirLibro("Old Testament", "Genesis");
		// 50 chapters give 10 rows. Row index 2 holds chapters 11 to 15, so slot 02 is chapter 12,
		// drawn as the two digit images 1 and 2.
		assertEquals(10, capitulos.getListAdapter().getCount());
		numero = fila(capitulos, 2).findViewById(R.id.lineaNumeroCapitulo02);
		assertEquals(R.drawable.rotulo_numero_test_1, idDrawable(numero.getChildAt(0).getBackground()));
		assertEquals(R.drawable.rotulo_numero_test_2, idDrawable(numero.getChildAt(1).getBackground()));
	}

	@Test
	public void resetAsksThenSetsTheChaptersAndTheBookToZero() {
		EligeCapituloBibliaActivity capitulos = abrirLibro("Old Testament", "Ruth");
		CapitulosBibliaDAO capitulosDAO = new CapitulosBibliaDAO(capitulos);
		TemaDAO temaDAO = new TemaDAO(capitulos, UtilParametrosApp.getMiInstancia());
		// Ruth is book 8. Its chapter 1 gets state 2 and the book gets state 1 before the reset.
		capitulosDAO.actualizarEstado(capitulosDAO.getListCapitulosBiblia(8).get(0), 2);
		temaDAO.actualizarEstado(temaDAO.getTema(8), 1);

		pulsar(capitulos.findViewById(R.id.buttonReiniciarEstados));
		// The reset first asks. Its OK button sets the chapter and the book back to 0.
		pulsar(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, capitulosDAO.getListCapitulosBiblia(8).get(0).getEstado());
		assertEquals(0, temaDAO.getTema(8).getEstado());
		// A second dialog follows. Its OK button redraws the list, now green.
		pulsar(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(R.drawable.botton_circulo_verde, idDrawable(fila(capitulos, 0).findViewById(R.id.fichaCapitulo01).getBackground()));
	}
}
