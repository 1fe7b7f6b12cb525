/*
 * Holds one book's data as plain fields with getters and setters that check nothing. Because it is
 * Serializable, an instance can be put in an Intent extra or a Bundle.
 */
package com.caldara.aprende.base.persistence;

import java.io.Serializable;

/**
 * A book of the reading path: its testament (idSeccion), name, assets folder and chapter count.
 */
public class TemaTextoBiblico implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private int idTemaTextoBiblico;
	private int idSeccion;
	private String nombre;
	private String carpeta;
	private int numeroCapitulos;

	public int getIdTemaTextoBiblico() {
		return idTemaTextoBiblico;
	}

	public void setIdTemaTextoBiblico(int idTemaTextoBiblico) {
		this.idTemaTextoBiblico = idTemaTextoBiblico;
	}

	public int getIdSeccion() {
		return idSeccion;
	}

	public void setIdSeccion(int idSeccion) {
		this.idSeccion = idSeccion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCarpeta() {
		return carpeta;
	}

	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}

	public int getNumeroCapitulos() {
		return numeroCapitulos;
	}

	public void setNumeroCapitulos(int numeroCapitulos) {
		this.numeroCapitulos = numeroCapitulos;
	}
}
