package com.base.testeducaaprende.recursosgraficoscaracteres;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int imagen_caracter_0=2130968797;
        public static final int imagen_caracter_1=2130968798;
        public static final int imagen_caracter_2=2130968799;
        public static final int imagen_caracter_3=2130968800;
        public static final int imagen_caracter_4=2130968801;
        public static final int imagen_caracter_5=2130968802;
        public static final int imagen_caracter_6=2130968803;
        public static final int imagen_caracter_7=2130968804;
        public static final int imagen_caracter_8=2130968805;
        public static final int imagen_caracter_9=2130968806;
        public static final int imagen_caracter__=2130968807;
        public static final int imagen_caracter_a=2130968808;
        public static final int imagen_caracter_a_acento_circunflejo=2130968809;
        public static final int imagen_caracter_a_acento_grave=2130968810;
        public static final int imagen_caracter_a_dieresis=2130968811;
        public static final int imagen_caracter_a_may=2130968812;
        public static final int imagen_caracter_a_tilde=2130968813;
        public static final int imagen_caracter_a_tilde_may=2130968814;
        public static final int imagen_caracter_a_tilde_portugues=2130968815;
        public static final int imagen_caracter_acento_circunflejo=2130968816;
        public static final int imagen_caracter_al_cuadrado=2130968817;
        public static final int imagen_caracter_ampersand=2130968818;
        public static final int imagen_caracter_apostrofe=2130968819;
        public static final int imagen_caracter_asterisco=2130968820;
        public static final int imagen_caracter_b=2130968821;
        public static final int imagen_caracter_b_may=2130968822;
        public static final int imagen_caracter_barra_inclinada_derecha=2130968823;
        public static final int imagen_caracter_barra_inclinada_izquierda=2130968824;
        public static final int imagen_caracter_c=2130968825;
        public static final int imagen_caracter_c_may=2130968826;
        public static final int imagen_caracter_c_rabo=2130968827;
        public static final int imagen_caracter_c_rabo_may=2130968828;
        public static final int imagen_caracter_coma=2130968829;
        public static final int imagen_caracter_comillas_dobles=2130968830;
        public static final int imagen_caracter_d=2130968831;
        public static final int imagen_caracter_d_may=2130968832;
        public static final int imagen_caracter_division=2130968833;
        public static final int imagen_caracter_doble_l=2130968834;
        public static final int imagen_caracter_doble_l_may=2130968835;
        public static final int imagen_caracter_dollar=2130968836;
        public static final int imagen_caracter_dos_puntos=2130968837;
        public static final int imagen_caracter_e=2130968838;
        public static final int imagen_caracter_e_acento_circunflejo=2130968839;
        public static final int imagen_caracter_e_acento_grave=2130968840;
        public static final int imagen_caracter_e_dieresis=2130968841;
        public static final int imagen_caracter_e_may=2130968842;
        public static final int imagen_caracter_e_tilde=2130968843;
        public static final int imagen_caracter_e_tilde_may=2130968844;
        public static final int imagen_caracter_en_blanco=2130968845;
        public static final int imagen_caracter_ene=2130968846;
        public static final int imagen_caracter_ene_may=2130968847;
        public static final int imagen_caracter_exclamacion_abre=2130968848;
        public static final int imagen_caracter_exclamacion_cierra=2130968849;
        public static final int imagen_caracter_f=2130968850;
        public static final int imagen_caracter_f_may=2130968851;
        public static final int imagen_caracter_g=2130968852;
        public static final int imagen_caracter_g_may=2130968853;
        public static final int imagen_caracter_grado=2130968854;
        public static final int imagen_caracter_guion=2130968855;
        public static final int imagen_caracter_h=2130968856;
        public static final int imagen_caracter_h_may=2130968857;
        public static final int imagen_caracter_i=2130968858;
        public static final int imagen_caracter_i_may=2130968859;
        public static final int imagen_caracter_i_tilde=2130968860;
        public static final int imagen_caracter_i_tilde_may=2130968861;
        public static final int imagen_caracter_igual_que=2130968862;
        public static final int imagen_caracter_interrogatorio_abre=2130968863;
        public static final int imagen_caracter_interrogatorio_cierra=2130968864;
        public static final int imagen_caracter_j=2130968865;
        public static final int imagen_caracter_j_may=2130968866;
        public static final int imagen_caracter_k=2130968867;
        public static final int imagen_caracter_k_may=2130968868;
        public static final int imagen_caracter_l=2130968869;

        public static final int imagen_caracter_l_may=2130968870;
        public static final int imagen_caracter_m=2130968871;
        public static final int imagen_caracter_m_may=2130968872;
        public static final int imagen_caracter_mas=2130968873;
        public static final int imagen_caracter_mayor_que=2130968874;
        public static final int imagen_caracter_menor_que=2130968875;
        public static final int imagen_caracter_menos=2130968876;
        public static final int imagen_caracter_n=2130968877;
        public static final int imagen_caracter_n_may=2130968878;
        public static final int imagen_caracter_o=2130968879;
        public static final int imagen_caracter_o_acento_circunflejo=2130968880;
        public static final int imagen_caracter_o_acento_circunflejo_may=2130968881;
        public static final int imagen_caracter_o_dieresis=2130968882;
        public static final int imagen_caracter_o_may=2130968883;
        public static final int imagen_caracter_o_tilde=2130968884;
        public static final int imagen_caracter_o_tilde_may=2130968885;
        public static final int imagen_caracter_o_tilde_portugues=2130968886;
        public static final int imagen_caracter_p=2130968887;
        public static final int imagen_caracter_p_may=2130968888;
        public static final int imagen_caracter_parentesis_abre=2130968889;
        public static final int imagen_caracter_parentesis_cierra=2130968890;
        public static final int imagen_caracter_punto=2130968891;
        public static final int imagen_caracter_punto_coma=2130968892;
        public static final int imagen_caracter_q=2130968893;
        public static final int imagen_caracter_q_may=2130968894;
        public static final int imagen_caracter_r=2130968895;
        public static final int imagen_caracter_r_may=2130968896;
        public static final int imagen_caracter_rr=2130968897;
        public static final int imagen_caracter_s=2130968898;
        public static final int imagen_caracter_s_may=2130968899;
        public static final int imagen_caracter_t=2130968900;
        public static final int imagen_caracter_t_may=2130968901;
        public static final int imagen_caracter_tanto_por_ciento=2130968902;
        public static final int imagen_caracter_tilde=2130968903;
        public static final int imagen_caracter_u=2130968904;
        public static final int imagen_caracter_u_dieresis=2130968905;
        public static final int imagen_caracter_u_may=2130968906;
        public static final int imagen_caracter_u_tilde=2130968907;
        public static final int imagen_caracter_u_tilde_may=2130968908;
        public static final int imagen_caracter_v=2130968909;
        public static final int imagen_caracter_v_may=2130968910;
        public static final int imagen_caracter_w=2130968911;
        public static final int imagen_caracter_w_may=2130968912;
        public static final int imagen_caracter_x=2130968913;
        public static final int imagen_caracter_x_may=2130968914;
        public static final int imagen_caracter_y=2130968915;
        public static final int imagen_caracter_y_may=2130968916;
        public static final int imagen_caracter_z=2130968917;
        public static final int imagen_caracter_z_may=2130968918;

        private drawable() {}
    }
    
    public final static class string {
    	public static final int app_name=2131361903;

    	private string() {}
    }

}
