/*
 * Reads a book's chapters, each with its number of questions, reads a chapter's questions, and
 * stores each chapter's state. Every method goes through one AccesoBD bound to CapituloBiblia and
 * closes its connection before it returns. A chapter and its questions are matched by the book id
 * (idTema against tema) and the chapter number (capitulo against numFichero).
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of the books (table CapituloBiblia: idTema, capitulo, estado) and their questions
 * (table Pregunta, by tema and numFichero).
 */
public class CapitulosBibliaDAO {

	/**
	 * Bound to table CapituloBiblia, which is the table that contar queries.
	 */
	private AccesoBD accesoBD;

	public CapitulosBibliaDAO(Context context) {
		accesoBD = new AccesoBD(context, "CapituloBiblia");
	}

	/** The book's chapters in order, each with its number of questions. */
	public List<CapituloBiblia> getListCapitulosBiblia(int idTema) {
		List<CapituloBiblia> capitulos = new ArrayList<CapituloBiblia>();
		SQLiteDatabase db = accesoBD.getConexionBD();
		// The subquery counts the questions whose tema and numFichero match the chapter, so a
		// chapter without questions gets 0.
		Cursor cursor = db.rawQuery("SELECT c.capitulo, c.estado, (SELECT COUNT(*) FROM Pregunta p WHERE p.tema=c.idTema"
				+ " AND p.numFichero=c.capitulo) FROM CapituloBiblia c WHERE c.idTema=? ORDER BY c.capitulo",
				new String[] { String.valueOf(idTema) });
		while (cursor.moveToNext()) {
			// Columns are read by their place in the SELECT: number, state, then the count.
			CapituloBiblia capitulo = new CapituloBiblia(cursor.getInt(0));
			capitulo.setIdTema(idTema);
			capitulo.setEstado(cursor.getInt(1));
			capitulo.setNumeroPreguntas(cursor.getInt(2));
			capitulos.add(capitulo);
		}
		cursor.close();
		db.close();
		return capitulos;
	}

	public void actualizarEstado(CapituloBiblia capitulo, int estado) {
		// A chapter row is found by its book and chapter number together, since numbers repeat
		// from book to book.
		accesoBD.ejecutar("UPDATE CapituloBiblia SET estado=? WHERE idTema=? AND capitulo=?", estado, capitulo.getIdTema(),
				capitulo.getCapitulo());
	}

	public void reiniciarEstados() {
		// Without a WHERE clause this resets every chapter of every book.
		accesoBD.ejecutar("UPDATE CapituloBiblia SET estado=0");
	}

	public boolean isTodosLosCapitulosCompletados(Tema tema) {
		// True when no chapter of the book has a state other than 2; a book with no chapters also
		// gives true.
		return accesoBD.contar("idTema=? AND estado<>2", tema.getIdTema()) == 0;
	}

	/** The chapter's questions, in the order of their ids. */
	public List<Pregunta> getListPreguntas(CapituloBiblia capitulo) {
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
		SQLiteDatabase db = accesoBD.getConexionBD();
		// Columns are read by position in this SELECT list, so a column added or moved here must
		// shift the matching getString and getInt indexes.
		Cursor cursor = db.rawQuery("SELECT idPregunta, tema, numFichero, pregunta, pregunta2, imagen, imagen2, respuestaA,"
				+ " respuestaB, respuestaC, respuestaD, respuesta, explicacion FROM Pregunta WHERE tema=? AND numFichero=?"
				+ " ORDER BY idPregunta", new String[] { String.valueOf(capitulo.getIdTema()), String.valueOf(capitulo.getCapitulo()) });
		while (cursor.moveToNext()) {
			Pregunta pregunta = new Pregunta();
			pregunta.setIdPregunta(cursor.getInt(0));
			pregunta.setTema(cursor.getInt(1));
			pregunta.setNumFichero(cursor.getInt(2));
			pregunta.setPregunta(cursor.getString(3));
			pregunta.setPregunta2(cursor.getString(4));
			pregunta.setImagen(cursor.getString(5));
			pregunta.setImagen2(cursor.getString(6));
			pregunta.setRespuestaA(cursor.getString(7));
			pregunta.setRespuestaB(cursor.getString(8));
			pregunta.setRespuestaC(cursor.getString(9));
			pregunta.setRespuestaD(cursor.getString(10));
			pregunta.setRespuesta(cursor.getString(11));
			pregunta.setExplicacion(cursor.getString(12));
			preguntas.add(pregunta);
		}
		cursor.close();
		db.close();
		return preguntas;
	}
}
