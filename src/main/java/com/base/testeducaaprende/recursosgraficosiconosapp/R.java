package com.base.testeducaaprende.recursosgraficosiconosapp;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int icono_app_a_biblia_de_jesus=2130968651;
        public static final int icono_app_administracion_local=2130968652;
        public static final int icono_app_administrativo_estado=2130968653;
        public static final int icono_app_agencia_tributaria=2130968654;
        public static final int icono_app_anatomia_patologica=2130968655;
        public static final int icono_app_animales_encuentra_parejas=2130968656;
        public static final int icono_app_animales_granja_puzzles=2130968657;
        public static final int icono_app_animales_salvajes_puzzles=2130968658;
        public static final int icono_app_aprende_cultura_general=2130968659;
        public static final int icono_app_aprende_escribir_jugando=2130968660;
        public static final int icono_app_aprende_ingles_con_tests=2130968661;
        public static final int icono_app_aprende_la_biblia=2130968662;
        public static final int icono_app_aprende_ortografia_con_tests=2130968663;
        public static final int icono_app_aprende_primaria_jugando=2130968664;
        public static final int icono_app_aprende_psicotecnicos_con_test=2130968665;
        public static final int icono_app_aprendendo_a_biblia=2130968666;
        public static final int icono_app_arca_de_noe_juego=2130968667;
        public static final int icono_app_auxiliar_admon_estado=2130968668;
        public static final int icono_app_auxiliar_enfermeria=2130968669;
        public static final int icono_app_biblia_puzzles=2130968670;
        public static final int icono_app_blancanieves_juego=2130968671;
        public static final int icono_app_bomberos=2130968672;
        public static final int icono_app_carnaval_cadiz=2130968673;
        public static final int icono_app_celador_sanitario=2130968674;
        public static final int icono_app_cenicienta_puzzles=2130968675;
        public static final int icono_app_certo_ou_falso_biblia=2130968676;
        public static final int icono_app_conductor_sanitario=2130968677;
        public static final int icono_app_conquista_esp=2130968678;
        public static final int icono_app_constitucion=2130968679;
        public static final int icono_app_correct_or_false_the_bible=2130968680;
        public static final int icono_app_correcto_o_falso_la_biblia=2130968681;
        public static final int icono_app_correos=2130968682;
        public static final int icono_app_dgtest_permiso_conducir_btp=2130968683;
        public static final int icono_app_dgtest_permiso_conducir_ciclomotor=2130968684;
        public static final int icono_app_dgtest_permiso_conducir_coche=2130968685;
        public static final int icono_app_dgtest_permiso_conducir_moto=2130968686;
        public static final int icono_app_dinosaurios_puzzles=2130968687;
        public static final int icono_app_el_gran_juego_de_la_cultura=2130968688;
        public static final int icono_app_el_gran_juego_de_la_ortografia=2130968689;
        public static final int icono_app_el_juego_de_la_biblia=2130968690;
        public static final int icono_app_enfermeria_ats_due=2130968691;
        public static final int icono_app_estatuto_andalucia=2130968692;
        public static final int icono_app_examen_eir_enfermeria=2130968693;
        public static final int icono_app_examen_nacionalidad_espanola=2130968694;
        public static final int icono_app_farmacia=2130968695;
        public static final int icono_app_fisioterapia=2130968696;
        public static final int icono_app_guardia_civil=2130968697;
        public static final int icono_app_icono_el_gran_juego_de_anillos=2130968698;
        public static final int icono_app_informatica=2130968699;
        public static final int icono_app_instituciones_penitenciarias=2130968700;
        public static final int icono_app_islamic_quiz_test=2130968701;
        public static final int icono_app_justicia=2130968702;
        public static final int icono_app_la_biblia_de_jesus=2130968703;
        public static final int icono_app_learn_to_write_playing=2130968704;
        public static final int icono_app_learning_the_bible=2130968705;
        public static final int icono_app_lengua_10_anos=2130968706;
        public static final int icono_app_lengua_11_anos=2130968707;
        public static final int icono_app_lengua_12_anos=2130968708;
        public static final int icono_app_lengua_13_anos=2130968709;
        public static final int icono_app_lengua_7_anos=2130968710;
        public static final int icono_app_lengua_8_anos=2130968711;
        public static final int icono_app_lengua_9_anos=2130968712;
        public static final int icono_app_manipulador_de_alimentos=2130968713;
        public static final int icono_app_matem_10_anos=2130968714;
        public static final int icono_app_matem_11_anos=2130968715;
        public static final int icono_app_matem_12_anos=2130968716;
        public static final int icono_app_matem_13_anos=2130968717;
        public static final int icono_app_matem_6_anos=2130968718;
        public static final int icono_app_matem_7_anos=2130968719;
        public static final int icono_app_matem_8_anos=2130968720;
        public static final int icono_app_matem_9_anos=2130968721;
        public static final int icono_app_matrona=2130968722;
        public static final int icono_app_medicina_general=2130968723;
        public static final int icono_app_mil_palabras_espanol=2130968724;
        public static final int icono_app_mil_palabras_ingles=2130968725;
        public static final int icono_app_mil_palabras_portugues=2130968726;
        public static final int icono_app_mir=2130968727;
        public static final int icono_app_o_jogo_de_perguntas_biblia=2130968728;
        public static final int icono_app_oficios_albanileria=2130968729;
        public static final int icono_app_oficios_carpinteria=2130968730;
        public static final int icono_app_oficios_conserje_ordenanza=2130968731;
        public static final int icono_app_oficios_electricista=2130968732;
        public static final int icono_app_oficios_fontaneria=2130968733;
        public static final int icono_app_oficios_jardineria=2130968734;
        public static final int icono_app_oficios_limpieza=2130968735;
        public static final int icono_app_oficios_mantenimiento=2130968736;
        public static final int icono_app_oficios_pintor=2130968737;
        public static final int icono_app_pinocho_puzzles=2130968738;
        public static final int icono_app_piratas_busca_diferencias=2130968739;
        public static final int icono_app_piratas_juego_memoria=2130968740;
        public static final int icono_app_piratas_objetos_ocultos=2130968741;
        public static final int icono_app_policia_local=2130968742;
        public static final int icono_app_policia_nacional=2130968743;
        public static final int icono_app_psychotechnical_test=2130968744;
        public static final int icono_app_puzzles_janvan=2130968745;
        public static final int icono_app_puzzles_wasgij=2130968746;
        public static final int icono_app_radioterapia=2130968747;
        public static final int icono_app_tecnico_de_laboratorio=2130968748;
        public static final int icono_app_tecnico_radiodiagnostico=2130968749;
        public static final int icono_app_the_bible_of_jesus=2130968750;
        public static final int icono_app_the_bible_quiz_game=2130968751;
        public static final int icono_app_the_english_teacher=2130968752;
        public static final int icono_app_the_general_knowledge_test=2130968753;
        public static final int icono_app_vigilante_seguridad=2130968754;

        private drawable() {}
    }
    
	public final static class string {
		public static final int app_name=2131361903;

		private string() {}
	}
    
  
}
