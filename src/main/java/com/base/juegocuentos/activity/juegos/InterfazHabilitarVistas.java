package com.base.juegocuentos.activity.juegos;

/**
 * Lo que PanelesLayout necesita de la actividad de juego: habilitar o no sus vistas mientras se
 * muestra un panel, el tamaño de la pantalla y qué hacer cuando termina el juego.
 */
public interface InterfazHabilitarVistas {
    void setEnabledElements(boolean isEnabled);

    void hacerAlFinalizarJuego();

    int getScreenWidth();

    int getScreenHeight();
}
