/*
 * Holds 300 named int constants and nothing else, in a final class that cannot be instantiated and
 * whose public static final fields other code reads directly. There are no methods, no mutable
 * state and no call order to respect. The values run without gaps from 0x7f120121 to 0x7f12024c,
 * one per field, in the same order as the field names sort alphabetically, so every value is
 * distinct.
 */
package com.jallenia.junk;

/**
 * The dollar sign is part of this top-level class's own name, so other code refers to it as
 * R$string and not as a nested class reached through some class R. Being final, it cannot be
 * subclassed, so the set of constants is exactly the fields listed here.
 */
public final class R$string {
  /**
   * First entry of the run. 0x7f120121 is 2131886369 in decimal, below Integer.MAX_VALUE
   * (2147483647), so every value in the list is a positive int and needs no widening or sign
   * handling. The field at position k, counting from zero at this line, holds 0x7f120121 + k.
   */
  public static final int mtvo_abazki8=0x7f120121; 
  public static final int mtvo_acktgdi211=0x7f120122; 
  public static final int mtvo_ahrmnbh183=0x7f120123; 
  public static final int mtvo_akeaueg160=0x7f120124; 
  public static final int mtvo_astiyqh198=0x7f120125; 
  public static final int mtvo_avinsvh203=0x7f120126; 
  public static final int mtvo_awlqxob40=0x7f120127; 
  public static final int mtvo_bbnlfz25=0x7f120128; 
  public static final int mtvo_bbocrje113=0x7f120129; 
  public static final int mtvo_bffsjsj252=0x7f12012a; 
  public static final int mtvo_bgduhwe126=0x7f12012b; 
  public static final int mtvo_bifnrif138=0x7f12012c; 
  public static final int mtvo_biikywi230=0x7f12012d; 
  public static final int mtvo_bmdworh199=0x7f12012e; 
  public static final int mtvo_bpgsyjb35=0x7f12012f; 
  public static final int mtvo_bsqcifd83=0x7f120130; 
  public static final int mtvo_bsqoae4=0x7f120131; 
  public static final int mtvo_bvswvnh195=0x7f120132; 
  public static final int mtvo_bvwkcgh188=0x7f120133; 
  public static final int mtvo_cctnkdg159=0x7f120134; 
  public static final int mtvo_cfiyrfc57=0x7f120135; 
  public static final int mtvo_cfzkroe118=0x7f120136; 
  public static final int mtvo_cgxlgae104=0x7f120137; 
  public static final int mtvo_cgzycsk278=0x7f120138; 
  public static final int mtvo_chroomd90=0x7f120139; 
  public static final int mtvo_cjjfbli219=0x7f12013a; 
  public static final int mtvo_cjzusrk277=0x7f12013b; 
  public static final int mtvo_cmqbxpi223=0x7f12013c; 
  public static final int mtvo_cnivbid86=0x7f12013d; 
  /**
   * Worked check of the position rule: this is the 30th field, so k = 29 = 0x1d, and 0x121 + 0x1d
   * = 0x13e, which matches the value written. The number at the end of a field name plays no part
   * in its value; this one ends in 1 yet sits well past the start.
   */
  public static final int mtvo_cphgab1=0x7f12013e; 
  public static final int mtvo_cpsggyd102=0x7f12013f; 
  public static final int mtvo_cpvaayk284=0x7f120140; 
  public static final int mtvo_ctxqwjj243=0x7f120141; 
  public static final int mtvo_cxjfwnf143=0x7f120142; 
  public static final int mtvo_cxvkbak260=0x7f120143; 
  public static final int mtvo_cywduvd99=0x7f120144; 
  public static final int mtvo_ddlvknj247=0x7f120145; 
  public static final int mtvo_ddzdnsh200=0x7f120146; 
  public static final int mtvo_dnuaccc54=0x7f120147; 
  public static final int mtvo_dodsxah182=0x7f120148; 
  public static final int mtvo_dxrzvpe119=0x7f120149; 
  public static final int mtvo_ebebgke114=0x7f12014a; 
  public static final int mtvo_eczsejk269=0x7f12014b; 
  public static final int mtvo_egqxamf142=0x7f12014c; 
  public static final int mtvo_epciabe105=0x7f12014d; 
  /**
   * In decimal this value is 2131886414, the first value plus 45 (k = 45 = 0x2d, 0x121 + 0x2d =
   * 0x14e). Code that logs or compares these as ints sees the decimal forms. The hex form written
   * here makes the shared 0x7f12 upper half easier to see.
   */
  public static final int mtvo_eqanqqj250=0x7f12014e; 
  public static final int mtvo_eqgaqgj240=0x7f12014f; 
  public static final int mtvo_erywmdh185=0x7f120150; 
  public static final int mtvo_esfowhd85=0x7f120151; 
  public static final int mtvo_ewhggcb28=0x7f120152; 
  public static final int mtvo_eybqpkb36=0x7f120153; 
  public static final int mtvo_fgcsmte123=0x7f120154; 
  public static final int mtvo_fljfzgg162=0x7f120155; 
  public static final int mtvo_fltxhyg180=0x7f120156; 
  public static final int mtvo_fodpcef134=0x7f120157; 
  public static final int mtvo_frzjptg175=0x7f120158; 
  public static final int mtvo_frzsgqi224=0x7f120159; 
  public static final int mtvo_fufmeod92=0x7f12015a; 
  public static final int mtvo_fuveedf133=0x7f12015b; 
  public static final int mtvo_fzlzzwb48=0x7f12015c; 
  public static final int mtvo_gccujqk276=0x7f12015d; 
  public static final int mtvo_geenfoc66=0x7f12015e; 
  public static final int mtvo_gexbkbc53=0x7f12015f; 
  public static final int mtvo_gjwpymg168=0x7f120160; 
  public static final int mtvo_gkkgpyc76=0x7f120161; 
  public static final int mtvo_gnzhwuc72=0x7f120162; 
  public static final int mtvo_gyytvnb39=0x7f120163; 
  public static final int mtvo_gyzcibb27=0x7f120164; 
  public static final int mtvo_hdoyqhe111=0x7f120165; 
  public static final int mtvo_hetyhnl299=0x7f120166; 
  public static final int mtvo_hgzlibg157=0x7f120167; 
  public static final int mtvo_hhwkrxf153=0x7f120168; 
  public static final int mtvo_himhrl11=0x7f120169; 
  public static final int mtvo_hiztznc65=0x7f12016a; 
  public static final int mtvo_hkrxqhf137=0x7f12016b; 
  public static final int mtvo_hlttplg167=0x7f12016c; 
  public static final int mtvo_hsiiozf155=0x7f12016d; 
  public static final int mtvo_htodeuk280=0x7f12016e; 
  public static final int mtvo_hxrjeml298=0x7f12016f; 
  public static final int mtvo_iaueehk267=0x7f120170; 
  public static final int mtvo_idmfisi226=0x7f120171; 
  public static final int mtvo_ifdvrxc75=0x7f120172; 
  public static final int mtvo_igotzaf130=0x7f120173; 
  public static final int mtvo_igugibi209=0x7f120174; 
  public static final int mtvo_iidzkbd79=0x7f120175; 
  public static final int mtvo_ijximof144=0x7f120176; 
  public static final int mtvo_ijzvexi231=0x7f120177; 
  public static final int mtvo_ildqpde107=0x7f120178; 
  public static final int mtvo_imbxqkh192=0x7f120179; 
  public static final int mtvo_imvbakj244=0x7f12017a; 
  public static final int mtvo_iqhvvij242=0x7f12017b; 
  /**
   * Another check: k = 91 = 0x5b gives 0x121 + 0x5b = 0x17c. Because the values follow name order,
   * adding a field whose name sorts between two existing ones while keeping the run gapless means
   * raising every later value by one. Appending a new value at 0x7f12024d instead leaves the
   * others alone but breaks the alphabetical pairing.
   */
  public static final int mtvo_irpfoa0=0x7f12017c; 
  public static final int mtvo_jaokrme116=0x7f12017d; 
  public static final int mtvo_jdejvgf136=0x7f12017e; 
  public static final int mtvo_jdyyquf150=0x7f12017f; 
  public static final int mtvo_jglwjv21=0x7f120180; 
  public static final int mtvo_jmbbthg163=0x7f120181; 
  public static final int mtvo_jnonpzk285=0x7f120182; 
  public static final int mtvo_jufqsw22=0x7f120183; 
  public static final int mtvo_juvfrpk275=0x7f120184; 
  public static final int mtvo_jvadswc74=0x7f120185; 
  public static final int mtvo_jwttyff135=0x7f120186; 
  public static final int mtvo_jwtztac52=0x7f120187; 
  public static final int mtvo_kathptk279=0x7f120188; 
  public static final int mtvo_kceqvsc70=0x7f120189; 
  public static final int mtvo_kdhlbuh202=0x7f12018a; 
  public static final int mtvo_kebior17=0x7f12018b; 
  public static final int mtvo_kedcjuj254=0x7f12018c; 
  public static final int mtvo_kflund3=0x7f12018d; 
  public static final int mtvo_kgpycnd91=0x7f12018e; 
  public static final int mtvo_khjmgxk283=0x7f12018f; 
  public static final int mtvo_kiwofgc58=0x7f120190; 
  public static final int mtvo_kkjqwhl293=0x7f120191; 
  public static final int mtvo_kqsqjfb31=0x7f120192; 
  public static final int mtvo_krmoegi214=0x7f120193; 
  public static final int mtvo_krpwbwd100=0x7f120194; 
  public static final int mtvo_kyybscd80=0x7f120195; 
  public static final int mtvo_lcasdoi222=0x7f120196; 
  public static final int mtvo_lcpmyyi232=0x7f120197; 
  public static final int mtvo_lhwkxib34=0x7f120198; 
  public static final int mtvo_limrrfg161=0x7f120199; 
  public static final int mtvo_lkaedve125=0x7f12019a; 
  public static final int mtvo_lklldjg165=0x7f12019b; 
  public static final int mtvo_lkoaeui228=0x7f12019c; 
  public static final int mtvo_lonyjxg179=0x7f12019d; 
  public static final int mtvo_looeakg166=0x7f12019e; 
  public static final int mtvo_lqkexik268=0x7f12019f; 
  /**
   * The low byte reaching 0xa0 here (k = 127 = 0x7f) shows the sequence is plain hexadecimal
   * counting. No value in the list is skipped or repeated, so any two fields can be told apart by
   * value alone, for example as separate case labels in one switch statement.
   */
  public static final int mtvo_lyxhwil294=0x7f1201a0; 
  public static final int mtvo_maqtgse122=0x7f1201a1; 
  public static final int mtvo_mbyozab26=0x7f1201a2; 
  public static final int mtvo_mcnnvmc64=0x7f1201a3; 
  public static final int mtvo_mddhrvk281=0x7f1201a4; 
  public static final int mtvo_mdfoaf5=0x7f1201a5; 
  public static final int mtvo_mewlep15=0x7f1201a6; 
  public static final int mtvo_mfatgbl287=0x7f1201a7; 
  public static final int mtvo_mglgmbj235=0x7f1201a8; 
  public static final int mtvo_miiuqng169=0x7f1201a9; 
  public static final int mtvo_mmqqlee108=0x7f1201aa; 
  public static final int mtvo_momlpn13=0x7f1201ab; 
  public static final int mtvo_mooqsic60=0x7f1201ac; 
  public static final int mtvo_mpoiitd97=0x7f1201ad; 
  public static final int mtvo_mrebexh205=0x7f1201ae; 
  public static final int mtvo_mvqerej238=0x7f1201af; 
  public static final int mtvo_mxirfu20=0x7f1201b0; 
  public static final int mtvo_nfajzq16=0x7f1201b1; 
  public static final int mtvo_nfuyeek264=0x7f1201b2; 
  public static final int mtvo_ngpratf149=0x7f1201b3; 
  public static final int mtvo_nhttini221=0x7f1201b4; 
  public static final int mtvo_njkrhrb43=0x7f1201b5; 
  public static final int mtvo_nmhxcjh191=0x7f1201b6; 
  /**
   * Each of these fields is a constant variable in the Java sense, so reading it from another
   * class does not trigger initialization of R$string. The class has no static initializer whose
   * side effects could run at that point anyway.
   */
  public static final int mtvo_nmzedyf154=0x7f1201b7; 
  public static final int mtvo_nqrtxji217=0x7f1201b8; 
  public static final int mtvo_nsyaxyh206=0x7f1201b9; 
  public static final int mtvo_nthsieh186=0x7f1201ba; 
  public static final int mtvo_ntisgai208=0x7f1201bb; 
  public static final int mtvo_nvwxbpc67=0x7f1201bc; 
  public static final int mtvo_oapgvdl289=0x7f1201bd; 
  public static final int mtvo_odsmvcl288=0x7f1201be; 
  public static final int mtvo_okleedb29=0x7f1201bf; 
  public static final int mtvo_opdmrze129=0x7f1201c0; 
  public static final int mtvo_oqctmkd88=0x7f1201c1; 
  public static final int mtvo_orppysd96=0x7f1201c2; 
  public static final int mtvo_oukbgfj239=0x7f1201c3; 
  public static final int mtvo_owdqhig164=0x7f1201c4; 
  public static final int mtvo_oxiinj9=0x7f1201c5; 
  public static final int mtvo_pazhnrj251=0x7f1201c6; 
  public static final int mtvo_pbhqcpj249=0x7f1201c7; 
  public static final int mtvo_peklnzh207=0x7f1201c8; 
  public static final int mtvo_pfdrwt19=0x7f1201c9; 
  public static final int mtvo_phugsoh196=0x7f1201ca; 
  public static final int mtvo_phxgyub46=0x7f1201cb; 
  public static final int mtvo_piyvwqg172=0x7f1201cc; 
  public static final int mtvo_pltrxmj246=0x7f1201cd; 
  public static final int mtvo_pmhvlwj256=0x7f1201ce; 
  public static final int mtvo_pmzzyad78=0x7f1201cf; 
  /**
   * Two fields with the same name in this class would fail to compile, and two fields given the
   * same number could no longer be told apart by value; the list has neither. The position rule
   * holds here too: k = 175 = 0xaf, and 0x121 + 0xaf = 0x1d0.
   */
  public static final int mtvo_pojnxwk282=0x7f1201d0; 
  public static final int mtvo_ppkioce106=0x7f1201d1; 
  public static final int mtvo_pptrkfk265=0x7f1201d2; 
  public static final int mtvo_pqdzmx23=0x7f1201d3; 
  public static final int mtvo_pttdsue124=0x7f1201d4; 
  public static final int mtvo_pwuwtzj259=0x7f1201d5; 
  public static final int mtvo_pxkrkjl295=0x7f1201d6; 
  public static final int mtvo_pzioalj245=0x7f1201d7; 
  public static final int mtvo_pzuoxlc63=0x7f1201d8; 
  public static final int mtvo_qaqhzdk263=0x7f1201d9; 
  public static final int mtvo_qftdwpd93=0x7f1201da; 
  public static final int mtvo_qfvfdll297=0x7f1201db; 
  public static final int mtvo_qhhhfki218=0x7f1201dc; 
  public static final int mtvo_qjivijd87=0x7f1201dd; 
  public static final int mtvo_qkmazsf148=0x7f1201de; 
  public static final int mtvo_qqadggl292=0x7f1201df; 
  public static final int mtvo_qropahc59=0x7f1201e0; 
  public static final int mtvo_qsbdxmb38=0x7f1201e1; 
  public static final int mtvo_qvkvbfe109=0x7f1201e2; 
  public static final int mtvo_qvwszgd84=0x7f1201e3; 
  /**
   * The Java language copies the value of a constant variable into each class that uses it at
   * compile time. Changing a number such as 0x7f1201e4 here therefore only reaches callers after
   * they are recompiled as well. Class files built earlier keep the old number, and nothing
   * reports an error.
   */
  public static final int mtvo_qxapppg171=0x7f1201e4; 
  public static final int mtvo_rdtddei212=0x7f1201e5; 
  public static final int mtvo_rfczfaj234=0x7f1201e6; 
  public static final int mtvo_rkvhyrc69=0x7f1201e7; 
  public static final int mtvo_rwvtmle115=0x7f1201e8; 
  public static final int mtvo_rzdpnud98=0x7f1201e9; 
  public static final int mtvo_rztuvph197=0x7f1201ea; 
  public static final int mtvo_sbkdeck262=0x7f1201eb; 
  public static final int mtvo_sbzcaxj257=0x7f1201ec; 
  public static final int mtvo_sevfhyj258=0x7f1201ed; 
  public static final int mtvo_sexkkg6=0x7f1201ee; 
  public static final int mtvo_siesqlk271=0x7f1201ef; 
  public static final int mtvo_sjzixmk272=0x7f1201f0; 
  public static final int mtvo_skclhkl296=0x7f1201f1; 
  public static final int mtvo_slcazkc62=0x7f1201f2; 
  public static final int mtvo_spbludd81=0x7f1201f3; 
  public static final int mtvo_srfamjf139=0x7f1201f4; 
  public static final int mtvo_stiwuvc73=0x7f1201f5; 
  public static final int mtvo_stllhmi220=0x7f1201f6; 
  public static final int mtvo_stnjevb47=0x7f1201f7; 
  public static final int mtvo_susbfbf131=0x7f1201f8; 
  public static final int mtvo_tcsvahj241=0x7f1201f9; 
  public static final int mtvo_tdifxec56=0x7f1201fa; 
  public static final int mtvo_tifkswg178=0x7f1201fb; 
  public static final int mtvo_tjxjbpf145=0x7f1201fc; 
  public static final int mtvo_tkpiowh204=0x7f1201fd; 
  public static final int mtvo_tsuykvi229=0x7f1201fe; 
  /**
   * Carry point: k = 222 gives 0x1ff, and the next field, at k = 223, gives 0x200. The digit above
   * the low byte steps from 1 to 2, while the upper half 0x7f12 stays the same for the whole list.
   */
  public static final int mtvo_ttfgifl291=0x7f1201ff; 
  public static final int mtvo_tvvciie112=0x7f120200; 
  public static final int mtvo_tyqldhh189=0x7f120201; 
  public static final int mtvo_udjqtel290=0x7f120202; 
  public static final int mtvo_ueawwrg173=0x7f120203; 
  public static final int mtvo_ujmspqc68=0x7f120204; 
  public static final int mtvo_ujojwri225=0x7f120205; 
  public static final int mtvo_ulardcg158=0x7f120206; 
  public static final int mtvo_ulxsopb41=0x7f120207; 
  public static final int mtvo_umbwsdc55=0x7f120208; 
  public static final int mtvo_umhlflf141=0x7f120209; 
  public static final int mtvo_unargnk273=0x7f12020a; 
  public static final int mtvo_uotcgsg174=0x7f12020b; 
  public static final int mtvo_upzypgk266=0x7f12020c; 
  public static final int mtvo_uqqeiag156=0x7f12020d; 
  public static final int mtvo_urfqzqe120=0x7f12020e; 
  public static final int mtvo_uriljgb32=0x7f12020f; 
  public static final int mtvo_urwbvc2=0x7f120210; 
  public static final int mtvo_usgxim12=0x7f120211; 
  public static final int mtvo_uygskye128=0x7f120212; 
  public static final int mtvo_uzzmire121=0x7f120213; 
  public static final int mtvo_veaawtb45=0x7f120214; 
  public static final int mtvo_vgrfwlb37=0x7f120215; 
  public static final int mtvo_vgukpsb44=0x7f120216; 
  public static final int mtvo_vinpckk270=0x7f120217; 
  public static final int mtvo_vivvitc71=0x7f120218; 
  public static final int mtvo_vjrwizd103=0x7f120219; 
  public static final int mtvo_vkawxal286=0x7f12021a; 
  public static final int mtvo_vklfuzc77=0x7f12021b; 
  public static final int mtvo_vlqtehb33=0x7f12021c; 
  public static final int mtvo_vqtbwge110=0x7f12021d; 
  public static final int mtvo_vudoqzb51=0x7f12021e; 
  public static final int mtvo_vwedlth201=0x7f12021f; 
  /**
   * Here k = 255 = 0xff, which lands on 0x220. All 300 values share the upper 16 bits 0x7f12 and
   * differ only in the lower 16 bits, which span 0x0121 to 0x024c. Comparing the lower half alone
   * is therefore enough to separate any two of them.
   */
  public static final int mtvo_vwwjscj236=0x7f120220; 
  public static final int mtvo_vxqzbrf147=0x7f120221; 
  public static final int mtvo_wblehqf146=0x7f120222; 
  public static final int mtvo_wcdfby24=0x7f120223; 
  public static final int mtvo_wchgcvg177=0x7f120224; 
  public static final int mtvo_wdznzzg181=0x7f120225; 
  public static final int mtvo_wfmueh7=0x7f120226; 
  public static final int mtvo_wgpucfi213=0x7f120227; 
  public static final int mtvo_winqsdj237=0x7f120228; 
  public static final int mtvo_wiukchi215=0x7f120229; 
  public static final int mtvo_wjsmmo14=0x7f12022a; 
  public static final int mtvo_wkgwrok274=0x7f12022b; 
  public static final int mtvo_wnohrog170=0x7f12022c; 
  public static final int mtvo_wppqgyb50=0x7f12022d; 
  public static final int mtvo_wzccuxe127=0x7f12022e; 
  public static final int mtvo_wzgmebk261=0x7f12022f; 
  public static final int mtvo_xittvs18=0x7f120230; 
  public static final int mtvo_xjvxdkf140=0x7f120231; 
  public static final int mtvo_xkgatxb49=0x7f120232; 
  public static final int mtvo_xmpvfoj248=0x7f120233; 
  public static final int mtvo_xnftnne117=0x7f120234; 
  public static final int mtvo_xpwahqb42=0x7f120235; 
  public static final int mtvo_xsackvf151=0x7f120236; 
  public static final int mtvo_xtsuak10=0x7f120237; 
  public static final int mtvo_xukyhjc61=0x7f120238; 
  public static final int mtvo_xxdvcii216=0x7f120239; 
  public static final int mtvo_xxveotj253=0x7f12023a; 
  public static final int mtvo_xymrnti227=0x7f12023b; 
  public static final int mtvo_xzamsmh194=0x7f12023c; 
  public static final int mtvo_xzrczch184=0x7f12023d; 
  public static final int mtvo_yberieb30=0x7f12023e; 
  public static final int mtvo_ybqydlh193=0x7f12023f; 
  public static final int mtvo_yivywih190=0x7f120240; 
  public static final int mtvo_yjzgyfh187=0x7f120241; 
  public static final int mtvo_ynikwci210=0x7f120242; 
  public static final int mtvo_ypvqkwf152=0x7f120243; 
  public static final int mtvo_yuqcxcf132=0x7f120244; 
  public static final int mtvo_yxpuyvj255=0x7f120245; 
  public static final int mtvo_zbazwrd95=0x7f120246; 
  public static final int mtvo_zfaroed82=0x7f120247; 
  public static final int mtvo_zfjscug176=0x7f120248; 
  public static final int mtvo_zfsjold89=0x7f120249; 
  public static final int mtvo_zlnhcqd94=0x7f12024a; 
  public static final int mtvo_znfboxd101=0x7f12024b; 
  /**
   * Last entry: k = 299 = 0x12b, and 0x121 + 0x12b = 0x24c, giving 300 fields in all. In decimal
   * this is 2131886668, exactly 299 above the first value. A new field appended after this one
   * would continue the run at 0x7f12024d.
   */
  public static final int mtvo_zpulrzi233=0x7f12024c; 

  /**
   * The private constructor stops other classes from creating instances. The class holds no
   * instance state, so every use goes through the static fields, and an instance would carry
   * nothing to read.
   */
  private R$string() {}
}
