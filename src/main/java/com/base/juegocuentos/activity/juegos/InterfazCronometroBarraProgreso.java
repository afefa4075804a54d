package com.base.juegocuentos.activity.juegos;

/**
 * Aviso de CronometroBarraProgreso cuando se agota el tiempo para contestar una pregunta.
 */
public interface InterfazCronometroBarraProgreso {
    void tiempoCumplido();
}
