/* Calorie and nutrient reference formulas, shared by rlcklib.c and yyscklib.c.
 * sex 1 male, 2 female; age years; kg body weight; cm height;
 * activity 0 slight, 1 light, 2 medium, 3 heavy; basis 1 basal rate, 2 ideal weight. */
#ifndef RLCK_H
#define RLCK_H

#include <math.h>

static const double RL_FACTOR[4] = { 1.2, 1.375, 1.55, 1.725 };	/* x basal kcal */
static const double RL_PERKG[4] = { 25, 30, 35, 40 };	/* kcal per kg of ideal weight */

/* Harris-Benedict basal kcal */
static inline double rl_basal(int sex, int age, int kg, int cm)
{
	if (sex == 1)
		return 66.47 + 13.75 * kg + 5.0033 * cm - 6.755 * age;
	return 655.0955 + 9.5634 * kg + 1.8496 * cm - 4.6756 * age;
}

static inline int rl_jcdx(int sex, int age, int kg, int cm)
{
	return (int) floor(rl_basal(sex, age, kg, cm) + 0.5);
}

/* daily kcal: basis 1 basal x activity factor, basis 2 ideal weight (cm - 105) x kcal per kg */
static inline int rl_daily(int sex, int age, int kg, int cm, int act, int basis)
{
	if (basis == 1)
		return (int) floor(rl_basal(sex, age, kg, cm) * RL_FACTOR[act] + 0.5);
	return (int) floor((cm - 105) * RL_PERKG[act] + 0.5);
}

/* the checks of RLCK's listeners: weight 2..250, height 60..250, age 1..120,
 * slight activity under 18 only, the others 18 and over only */
static inline int rl_valid(int age, int kg, int cm, int act)
{
	if (kg < 2 || kg > 250 || cm < 60 || cm > 250 || age < 1 || age > 120
			|| act < 0 || act > 3)
		return 0;
	return act == 0 ? age < 18 : age >= 18;
}

#endif
