/* yyscklib: natives of com.mz.diet.YYS (daily kcal and nutrient reference) */
#include <jni.h>
#include <stdio.h>
#include "rlck.h"

/* Chinese DRIs (2013), adults, men then women: vitamin A ug, B1 mg, B2 mg, C mg, E mg,
 * P, K, Na, Mg, Ca, Fe, Cu, Zn mg, Se ug */
static const char *YYS_DRI[2][14] = {
	{ "800", "1.4", "1.4", "100", "14", "720", "2000", "1500", "330", "800", "12", "0.8", "12.5", "60" },
	{ "700", "1.2", "1.2", "100", "14", "720", "2000", "1500", "330", "800", "20", "0.8", "7.5", "60" }
};

JNIEXPORT jfloat JNICALL Java_com_mz_diet_YYS_sYYSRLCK(JNIEnv *env, jobject obj,
		jint sex, jint age, jint kg, jint cm, jint act, jint basis)
{
	return (jfloat) rl_daily(sex, age, kg, cm, act, basis);
}

/* [0] kcal, [1] protein g (15%), [2] fat g (25%), [3] carbohydrate g (60%), [4..17] YYS_DRI */
JNIEXPORT jobjectArray JNICALL Java_com_mz_diet_YYS_getYYSCK(JNIEnv *env, jobject obj,
		jint sex, jint age, jint kg, jint cm, jint act)
{
	char buf[4][16];
	int i, kcal;
	jobjectArray rst;

	if (!rl_valid(age, kg, cm, act))
		return NULL;
	kcal = rl_daily(sex, age, kg, cm, act, 1);
	sprintf(buf[0], "%d", kcal);
	sprintf(buf[1], "%d", (int) floor(kcal * 0.15 / 4 + 0.5));
	sprintf(buf[2], "%d", (int) floor(kcal * 0.25 / 9 + 0.5));
	sprintf(buf[3], "%d", (int) floor(kcal * 0.60 / 4 + 0.5));
	rst = (*env)->NewObjectArray(env, 18, (*env)->FindClass(env, "java/lang/String"), NULL);
	if (rst == NULL)
		return NULL;
	for (i = 0; i < 18; i++)
		(*env)->SetObjectArrayElement(env, rst, i,
				(*env)->NewStringUTF(env, i < 4 ? buf[i] : YYS_DRI[sex == 1 ? 0 : 1][i - 4]));
	return rst;
}
