package com.base.juegocuentos.activity.juegos;

/**
 * Marca las actividades de juego que, al terminar, dan paso a la pantalla de la publicidad
 * intersticial (la clase que se pasa a MyJuegoActivity.setBarraTitulo). No declara métodos.
 */
public interface InterfazPublicidadInterstitial {
}
