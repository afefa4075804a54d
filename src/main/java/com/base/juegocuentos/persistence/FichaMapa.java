package com.base.juegocuentos.persistence;

/**
 * Ficha del mapa (fila de FichasMapa). Estado: 0 disponible, 1 no disponible, 2 realizada.
 */
public class FichaMapa extends ElementoMapa {
	private static final long serialVersionUID = 1L;

	private int idTipoJuego;
	private int idJuego;
	private int estado;
	// Ids de las fichas que se habilitan al realizar esta, separados por comas; "" ninguna.
	private String fichasAdyacentes = "";
	private boolean fichaEspecial;

	public FichaMapa(int idFichaMapa, String texto, int idTipoJuego, int idJuego, int posicionX, int posicionY, int estado) {
		super(idFichaMapa, texto, posicionX, posicionY, 0, 0);
		this.idTipoJuego = idTipoJuego;
		this.idJuego = idJuego;
		this.estado = estado;
	}

	public int getIdTipoJuego() {
		return idTipoJuego;
	}

	public int getIdJuego() {
		return idJuego;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public String getFichasAdyacentes() {
		return fichasAdyacentes;
	}

	public void setFichasAdyacentes(String fichasAdyacentes) {
		this.fichasAdyacentes = fichasAdyacentes;
	}

	public boolean isFichaEspecial() {
		return fichaEspecial;
	}

	public void setFichaEspecial(boolean fichaEspecial) {
		this.fichaEspecial = fichaEspecial;
	}
}
