/*
 * Looks up an integer id, which the code's own comment calls a channel id, and returns the name of
 * the class that implements it, in the form of a fully qualified class name. As a side effect, it
 * pushes that id's feature switches into the object returned by
 * FuctionManager.getFuctionManager(). A single switch chooses a relative name such as
 * "_test._Test" and, for most ids, makes one setValue call with six positional booleans. The name
 * is then logged and prefixed with "com.android.splus.sdk.". Because the switches are written to
 * that shared object rather than returned, the flags that hold after several lookups come from the
 * most recent lookup that reached a setValue call. Ids that match no case return only the prefix
 * and make no flag calls.
 */
package com.android.splus.sdk.apiinterface;

/**
 * App Store类名对应表
 */
public class ClassConstants {

	/**
	 * Gets the class pack name.
	 * 
	 * @param id the id
	 * @return the class pack name
	 */
	public static String getClassPackName(int id) {
		// Starts empty so that an unmatched id leaves nothing after the prefix. For example,
		// getClassPackName(7) returns "com.android.splus.sdk." with a trailing dot and no class
		// part, and makes no flag calls. The result is never null or empty, so a caller that must
		// tell a known id from an unknown one has to compare against that bare prefix.
		String name = "";
		// 根据渠道 ID 选择实现类，并设置该渠道的功能开关
		switch (id) {
		// A Java switch matches labels by value, not by listing order, so ids listed out of
		// sequence, such as 1111 and 1291 further down, and large ones such as 9999 and 66666,
		// resolve like any other. Each id can appear only once, because duplicate case labels do
		// not compile. Several different ids do share one class name, though.
		case 105:

			// The relative name holds its own package segment and class name joined by a dot. It
			// must not begin with a dot, because the prefix added before returning already ends in
			// one.
			name = "_splussdk._SplusSdk";
			// The six booleans are positional, so swapping two arguments silently changes which
			// switches an id gets. Here id 105 passes true in positions 1, 3, 4 and 6 and false in
			// 2 and 5. To compare two ids, line up their argument lists position by position. The
			// call runs before the log and the return, so the flags are already set when the
			// caller receives the name.
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);

			// Every case ends in break. Without it, control would fall through into the next case
			// and overwrite both the name and the flags with that case's values.
			break;
		// Ids 336, 9, 39 and 333 choose a class name but make no setValue call. The switches
		// therefore keep whatever values the object held before this call. For example, calling
		// getClassPackName(105) and then getClassPackName(336) leaves the flags as id 105's call
		// set them.
		case 336:
			name = "_jinshan._JinShan"; // 金山

			break;

		// Id 0's flags match id 105's except in the fourth position, which is false here.
		case 0:
			name = "_test._Test"; // demo
			FuctionManager.getFuctionManager().setValue(true, false, true, false, false, true);

			break;

		// Id 2 is the only case that passes true in all six positions.
		case 2:
			name = "_91._91"; // 91
			FuctionManager.getFuctionManager().setValue(true, true, true, true, true, true);

			break;

		case 3:
			name = "_uc._UC"; // uc
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);
		
			break;

		case 4:
			name = "_360._360"; // 360
			FuctionManager.getFuctionManager().setValue(false, true, true, false, false, true);
			// setShareSdk(true) appears only in this case. No other case and no default path calls
			// setShareSdk, so nothing in this method sets it back after id 4 has been looked up.
			FuctionManager.getFuctionManager().setShareSdk(true);

			break;

		case 5:
			name = "_dl._DL"; // dl
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 6:
			name = "_xiaomi._XIAOMI"; // 小米

			// Several ids, like this one, pass false in every position. That is still a call with
			// explicit values, whereas ids 336, 9, 39 and 333 make no call at all.
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 8:
			name = "_gfan._GFAN"; // gfan
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;

		case 9:
			// As with id 336, no setValue call follows, so the flags stay as they were before this
			// lookup.
			name = "_oppo._OPPO"; // oppo

			break;

		case 10:
			name = "_wdj._WDJ"; // 豌豆荚
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 15:
			name = "_huawei._HUAWEI"; // 华为
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);

			break;

		case 16:
			name = "_tencent._Tencent"; // 腾讯手机助手
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 17:
			name = "_lenovo._LENOVO"; // 联想
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 21:
			name = "_kk._KK"; // 酷狗
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);

			break;

		case 22:
			name = "_mz._MZ"; // 魅族
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 23:
			name = "_vivo._VIVO"; // vivo
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;
		case 24:
			name = "_bd._BD"; // 百度
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, true);

			break;

		case 25:
			name = "_yiwan._YIWAN"; // 移玩
			FuctionManager.getFuctionManager().setValue(true, false, true, false, false, true);
			
			break;

		case 26:
			name = "_ouwan._OUWAN"; // 欧丸
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, false);

			break;

		case 27:
			name = "_mzw._MZWan"; // 魅族玩
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);

			break;

		case 28:
			name = "_maopao._MAOPAO"; // 冒泡
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 30:
			name = "_az._AZ"; // 安智
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, true);
			
			break;

		case 31:
			name = "_kp._KP"; // 卡朋
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 32:
			name = "_jingli._JingLi"; // 精粒
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 33:
			name = "_egame._EGame"; // EGame
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 34:
			name = "_bykr._BYKR"; // 白云卡
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);

			break;

		case 35:
			name = "_aiqiyi._Aiqiyi"; // 爱奇艺
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);

			break;

		case 36:
			name = "_pptv._PPTV"; // pptv
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);

			break;

		case 37:
			name = "_37wan._37Wan"; // 37wan
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);

			break;

		case 39:
			// No setValue call here either, so id 39 inherits the flags from before the call.
			name = "_3g._3GGame"; // 3g

			break;

		case 40:
			name = "_mmy._MMYGame"; // 盟盟游
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);

			break;

		case 41:
			name = "_feiliu._FeiLiu"; // feiliu
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 42:
			name = "_jolo._JOLO"; // jolo
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 43:
			name = "_mshop._MShop"; // msho
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);

			break;

		case 44:
			name = "_g4399._G4399"; // g4399
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);

			break;

		case 45:
			name = "_sougou._Sougou"; // sougou
			FuctionManager.getFuctionManager().setValue(false, false, true, false, true, true);

			break;

		case 46:
			name = "_bf._BF"; // bf
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 47:
			name = "_unipay._UniPay"; // unipay
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, true);

			break;

		case 48:
			name = "_mm._MM"; // mm
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 50:
			// Ids 50 and 98 both resolve to "_r2._R2" and both pass all false. As far as this
			// method is concerned, the two ids give the same result.
			name = "_r2._R2"; // r2
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 51:
			name = "_xy._XY"; // xy
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 53:
			name = "_sina._Sina"; // Sina
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);

			break;

		case 54:
			name = "_you49._You49"; // You49
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 55:
			name = "_tbt._TBT"; // tbt
			// Id 55 passes true in the first five positions and false only in the sixth. Many
			// other ids, such as 5 or 10, do the reverse and pass true only in the sixth.
			FuctionManager.getFuctionManager().setValue(true, true, true, true, true, false);

			break;

		case 56:
			name = "_yk._YK"; // YK
			FuctionManager.getFuctionManager().setValue(false, false, false, true, true, true);

			break;

		case 58:
			name = "_tw._TW"; // TW
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 59:
			name = "_yaya._YAYA"; // YAYA
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);

			break;

		case 60:
			name = "_lewan._LeWan"; // LeWan
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);

			break;

		case 61:
			name = "_suning._SuNing"; // SuNing
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);

			break;

		case 62:
			name = "_atm._ATM"; // ATM
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 63:
			name = "_yyh._YYH"; // YYH
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);

			break;

		case 65:
			name = "_shoumeng._ShouMeng"; // ShouMeng
			FuctionManager.getFuctionManager().setValue(false, false, false, true, true, true);

			break;

		case 67:
			name = "_kw._KW"; // KW
			FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);

			break;

		case 68:
			name = "_ld._Ld"; // Ld
			FuctionManager.getFuctionManager().setValue(false, false, true, false, true, false);

			break;

		case 70:
			name = "_yl._YL"; // YL
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);

			break;

		case 71:
			// Ids 67 and 71 resolve to the same "_kw._KW" name but pass different flags: 67 sets
			// positions 1 and 5, and 71 sets none. So the class name alone does not determine the
			// flags; the id does.
			name = "_kw._KW"; // KW
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 75:
			name = "_shuyou._SHUYOU";
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
			break;

		case 76:
			name = "_nmb._NMB"; // NMB
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);

			break;

		case 79:
			name = "_zy._ZY"; // ZY
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);

			break;

		case 80:
			name = "_ls._LS"; // LS
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;

		case 81:
			name = "_cb._CB"; // CB
			FuctionManager.getFuctionManager().setValue(false, false, false, false, true, true);

			break;

		case 83:
			name = "_efunfun._Efunfun"; // Efunfun
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);

			break;

		case 85:
			name = "_yw._YW"; // YW
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 87:
			name = "_yyGame._YYGame"; // 89988 游戏
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, true);

			break;

		case 88:
			name = "_yyPC._YYPC";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;

		case 89:
			name = "_ddWan._DDWan";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 90:
			name = "_hiBOX._HiBOX";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;

		case 91:
			name = "_wYW._WYW";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 93:
			// Ids 58, 93, 151 and 182 all produce "_tw._TW" with identical flags, only position 3
			// true. Changing the flags for that name means editing all four cases.
			name = "_tw._TW";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;

		case 96:
			name = "_ldmb._LdMB";
			FuctionManager.getFuctionManager().setValue(true, false, true, true, false, true);
			break;

		case 97:
			name = "_jsy._JSY";
			FuctionManager.getFuctionManager().setValue(false, false, true, true, true, true);
			break;

		case 98:
			// Repeats id 50's name and its all-false flags.
			name = "_r2._R2";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 102:
			name = "_lhh._LHH";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, true);
			break;

		case 103:
			// The package segment and the class part are independent strings. Here "_guopan" holds
			// a class named "_XX", so neither half can be derived from the other.
			name = "_guopan._XX";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;

		case 104:
			name = "_itools._ITOOLS";
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			break;

		case 106:
			name = "_anfeng._ANFENG";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;

		case 111:
			name = "_caohua._CAOHUA"; // 曹华游戏
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 112:
			name = "_cc._CC"; // cc
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 113:
			name = "_lvanclub._LvanClub"; // 绿岸
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);

			break;

		case 114:
			name = "_xyouxiqun._XYOUXIQUN"; // 小游戏群
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;
			
		case 115:
			name = "_pj._PJ"; // PJ
			FuctionManager.getFuctionManager().setValue(true, false, false, false, true, false);
			
			break;
			
		case 116:
			name = "_kaopu._KAOPU"; // kaopu
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);

			break;
			
		case 117:
			name = "_mgwan._MGWAN"; // MGWAN 妙果玩
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
			
		case 118:
			name = "_kdbus._KDBUS"; // kdbus 酷典游戏
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
			
		case 119:
			name = "_kugo._KUGO"; // kugo
			FuctionManager.getFuctionManager().setValue(true, false, true, false, false, true);
			break;
			
		case 120:
			name = "_lffan._LFFAN"; // lffan
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
			
		case 121:
			name = "_lw._LW";       // lewan
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
			
		case 122:
			name = "_yumi._YUMI";       // yumi
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
			
		case 123:
			name = "_huli._HULI";       // huli
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 125:
			// Ids 125 and 226 both name "_jugame._JUGAME" but differ in the sixth position. Id 125
			// passes all false, while 226 sets the last one true.
			name = "_jugame._JUGAME";       // jugame
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 126:
			name = "_ff._FF";       // ff
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
			break;
		case 127:
			name = "_ql._QL";       // ql
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			break;
		case 128:
			name = "_qk._QK";       // qk
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 129:
			name = "_xunlei._XUNLEI";       // xunlei
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		// Id 1111 is listed between 129 and 130 but is matched by value like every other label.
		// Its flags set only the sixth position.
		case 1111:
			name = "_caike._CAIKE";       // 游戏那点事 
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 130:
			name = "_aimei._AIMEI";       // aimei
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 131:
			name = "_forgame._ForGame";       // 多宝游戏
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
			break;
		case 132:
			name = "_japan._Japan";       // 日本
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 134:
			name = "_s7273._S7273";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 135:
			name = "_asyx._ASYX";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 137:
			name = "_youyoucun._YOUYOUCUN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 138:
			name = "_lb._LB";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 139:
			name = "_moping._MOPING";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 140:
			name = "_eagame._EAGame";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 146:
			name="_qy._QY";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                        break;
		case 147:
			name="_jm._JM";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                        break;
		case 148:
			name="_nd._ND";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                        break;
		case 149:
			name="_nortetix._NORTETIX";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
                        break;
		case 150:
			name="_qitianledi._QITIANLEDI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
                        break;
		case 151:
			name="_tw._TW";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
                        break;
		case 154:
			name="_baoruan._BAORUAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 156:
			name="_douwan._DOUWAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 157:
			name="_benshouji._BENSHOUJI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;		
		case 158:
			name="_languang._LANGUANG";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
		        break;			
		case 162:
			name="_shenqi._SHENQI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 163:
			name="_youleyuan._YOULEYUAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 164:
			name="_dianyou._DIANYOU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 167:
			name="_youxitanzi._YOUXITANZI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 168:
			name="_renxinyou._RENXINYOU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 169:
			name="_pengyouwan._PENGYOUWAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
		        break;
		case 170:
			name="_jinritoutiao._JINRITOUTIAO";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;		        		        
		case 171:
			name="_neihanduanzi._NEIHANDUANZI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		        break;
		case 172:
			name="_yeshen._YESHEN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 178:
			  name="_tiantianyouxi._TIANTIANYOUXI";
			  FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			  break;
		case 179:
			name="_haima._HAIMA";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;
		case 180:
			name="_atet._ATET";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;
		case 181:
			name="_yinhu._YINHU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
		    break;
		case 182:
			name="_tw._TW";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 183:
			name="_liulian._LIULIAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		    break;
		case 185:
			name="_qianbao._QIANBAO";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 187:
			name="_fenghuang._FENGHUANG";
			FuctionManager.getFuctionManager().setValue(true, false, false, false, false, false);
			break;
		case 188:
			name="_pubagame._Pubagame";
			FuctionManager.getFuctionManager().setValue(false, false, false, true, false, false);
			break;
		case 189:
			name="_papa._PAPA";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 191:
			// Id 191 repeats id 16 exactly: the same name and the same flags, with only position 3
			// true.
			name="_tencent._Tencent";
			FuctionManager.getFuctionManager().setValue(false, false, true, false, false, false);
			break;
		case 192:
			
			name="_moge._MoGe";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 193:
			name="_damai._DAMAI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			
			break;
		case 194:
			
			name="_meitu._MEITU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
			
		case 195:
			name="_quanminzhushou._QUANMINZHUSHOU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 196:
			name="_anqu._ANQU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;		
		case 203:
			name="_btwan._BTWAN";
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, true);
			break;
		case 204:
			name="_bt_damai._BT_DAMAI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 205:
			name="_vqs._VQS";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 213:
			// Ids 205 and 213 resolve to the same name with the same all-false flags.
			name="_vqs._VQS";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 215:
			// Ids 183 and 215 resolve to the same name with the same all-false flags.
			name="_liulian._LIULIAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 216:
			name="_chongchong._BTCC";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 217:
			name="_65._65";
			FuctionManager.getFuctionManager().setValue(false, false, true, true, false, false);
			break;
		case 218:
			// Ids 117 and 218 resolve to the same name with the same all-false flags.
			name="_mgwan._MGWAN";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 222:
			name="_tonguu._TONGUU";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
			 case 226:
			name="_jugame._JUGAME";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, true);
			break;
		case 227:
			name="_sikai._SIKAI";
			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 1291:
			// "_mmy._MMY" is a different class from id 40's "_mmy._MMYGame" in the same package
			// segment, although both ids pass identical flags: true in positions 1 and 4.
			name="_mmy._MMY";
			FuctionManager.getFuctionManager().setValue(true, false, false, true, false, false);
			break;
		case 333:
			// Id 333 is the last of the four cases with no setValue call.
			name="_yy._YY";
			
			break;
		case 9999:
			name="_kuaiwan._KUAIWAN";

			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		case 66666:
			name="_kuaifa._KUAIFA";

			FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			break;
		// Any id without a label ends here. The name stays empty and no flag call is made, so
		// negative ids and gaps such as 1, 7 or 11 all yield the bare prefix.
		default:
			break;
		}
		// The log runs for every id, matched or not. An unmatched id therefore shows in the log as
		// a name ending in a dot, which makes a wrong id easy to spot.
		SDKLog.d("test", "className:com.android.splus.sdk." + name);
		// The prefix and the relative name together read as package plus class. For example, id 0
		// yields "com.android.splus.sdk._test._Test", which is class _Test in package
		// com.android.splus.sdk._test.
		return "com.android.splus.sdk." + name;
	}

}
