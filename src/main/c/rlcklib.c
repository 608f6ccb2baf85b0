/* rlcklib: natives of com.mz.diet.RLCK (basal and daily kcal) */
#include <jni.h>
#include "rlck.h"

JNIEXPORT jint JNICALL Java_com_mz_diet_RLCK_sJCDX(JNIEnv *env, jclass cls,
		jint sex, jint age, jint kg, jint cm)
{
	return rl_jcdx(sex, age, kg, cm);
}

JNIEXPORT jint JNICALL Java_com_mz_diet_RLCK_sRLCK(JNIEnv *env, jclass cls,
		jint sex, jint age, jint kg, jint cm, jint act, jint basis)
{
	return rl_daily(sex, age, kg, cm, act, basis);
}
