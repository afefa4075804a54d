/*
 * Checks startup: building the launcher CargandoActivity must start PrincipalActivity and finish
 * itself, leaving juego.db on disk at schema version 6 with seeded rows in the map-piece, question
 * and app tables.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.CargandoActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.PrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArranqueTest {

    @Test
    public void elLanzadorCreaLaBaseDeDatosYPasaAlMenuPrincipal() {
        CargandoActivity cargando = Robolectric.buildActivity(CargandoActivity.class).setup().get();

        Intent siguiente = shadowOf(cargando).getNextStartedActivity();
        assertEquals(PrincipalActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(cargando.isFinishing());

        // The file is opened read-only by its path, so the checks read what was written to disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(cargando.getDatabasePath("juego.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(6, db.getVersion());
        // Seven is also the number of map buttons MapasTest expects.
        assertEquals(7, DatabaseUtils.queryNumEntries(db, "FichasMapa"));
        assertEquals(42, DatabaseUtils.queryNumEntries(db, "Preguntas"));
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "Apps"));
        db.close();
    }
}
