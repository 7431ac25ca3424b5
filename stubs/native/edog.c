/*
 * Stand-in for the native "edog" library (libedog.so, the device-side speed-camera search that
 * com.RenveNia.WmEdog binds to over JNI; no registry serves it). It reads speed-camera points from
 * text data files and answers searchEdog from them. Data lines: "lat lon type speedLimit angle",
 * angle being the travel direction the point applies to (-1 for any); '#' starts a comment.
 * initEdog reads the three paths it is given; when none of them holds a point it reads edog.dat
 * beside this library.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dlfcn.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_POINTS 4096
#define SEARCH_RANGE_M 1000.0
#define AHEAD_DEG 45.0

typedef struct { double lat, lon; int type, speed, angle; } Point;

static Point points[MAX_POINTS];
static int count = 0;
static int tracked = -1;
static int r_type, r_safe, r_ptype, r_pspeed, r_pdist, r_plat, r_pangle;

static int load(const char *path) {
	FILE *f = path ? fopen(path, "r") : NULL;
	char line[256];
	int n = 0;
	if (!f) return 0;
	while (count < MAX_POINTS && fgets(line, sizeof line, f)) {
		Point p;
		if (line[0] == '#') continue;
		if (sscanf(line, "%lf %lf %d %d %d", &p.lat, &p.lon, &p.type, &p.speed, &p.angle) == 5) {
			points[count++] = p;
			n++;
		}
	}
	fclose(f);
	return n;
}

static double distance_m(double lat1, double lon1, double lat2, double lon2) {
	double r = M_PI / 180, dlat = (lat2 - lat1) * r, dlon = (lon2 - lon1) * r;
	double a = sin(dlat / 2) * sin(dlat / 2) + cos(lat1 * r) * cos(lat2 * r) * sin(dlon / 2) * sin(dlon / 2);
	return 2 * 6378137.0 * asin(sqrt(a));
}

static double bearing_deg(double lat1, double lon1, double lat2, double lon2) {
	double r = M_PI / 180, dlon = (lon2 - lon1) * r;
	double y = sin(dlon) * cos(lat2 * r);
	double x = cos(lat1 * r) * sin(lat2 * r) - sin(lat1 * r) * cos(lat2 * r) * cos(dlon);
	return fmod(atan2(y, x) / r + 360, 360);
}

static double angle_diff(double a, double b) {
	double d = fabs(fmod(a - b + 360, 360));
	return d > 180 ? 360 - d : d;
}

static void set_result(int type, int idx, double dist) {
	r_type = type;
	r_safe = 0;
	r_ptype = points[idx].type;
	r_pspeed = points[idx].speed;
	r_pdist = (int) dist;
	r_plat = (int) lround(points[idx].lat * 1e6);
	r_pangle = points[idx].angle;
}

static const char *chars(JNIEnv *env, jstring s) {
	return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void release(JNIEnv *env, jstring s, const char *c) {
	if (s && c) (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_initEdog(JNIEnv *env, jclass cls, jstring data, jstring update, jstring user) {
	jstring paths[3] = { data, update, user };
	count = 0;
	tracked = -1;
	for (int i = 0; i < 3; i++) {
		const char *c = chars(env, paths[i]);
		load(c);
		release(env, paths[i], c);
	}
	if (count == 0) {
		Dl_info info;
		if (dladdr((void *) &load, &info) && info.dli_fname) {
			char path[4096];
			const char *slash = strrchr(info.dli_fname, '/');
			int dir = slash ? (int) (slash - info.dli_fname) : 0;
			snprintf(path, sizeof path, "%.*s/edog.dat", dir, info.dli_fname);
			load(path);
		}
	}
	return count > 0 ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_quitEdog(JNIEnv *env, jclass cls) {
	count = 0;
	tracked = -1;
	return 0;
}

/* 0 when there is a new result: 1 a point ahead, 2 over its limit near it, 3 passed it. */
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_searchEdog(JNIEnv *env, jclass cls, jint local, jdouble lat, jdouble lon,
		jint speed, jint angle, jint year, jint month, jint day, jint hour, jint minute, jint second) {
	int best = -1;
	double bestDist = SEARCH_RANGE_M;
	if (count == 0) return -1;
	for (int i = 0; i < count; i++) {
		double d = distance_m(lat, lon, points[i].lat, points[i].lon);
		if (d > bestDist) continue;
		if (angle_diff(bearing_deg(lat, lon, points[i].lat, points[i].lon), angle) > AHEAD_DEG) continue;
		if (points[i].angle >= 0 && angle_diff(points[i].angle, angle) > AHEAD_DEG) continue;
		best = i;
		bestDist = d;
	}
	if (best >= 0 && best != tracked) {
		tracked = best;
		set_result(1, best, bestDist);
		return 0;
	}
	if (best >= 0) {
		if (points[best].speed > 0 && speed > points[best].speed) {
			set_result(2, best, bestDist);
			return 0;
		}
		return 1;
	}
	if (tracked >= 0) {
		set_result(3, tracked, 0);
		tracked = -1;
		return 0;
	}
	return 1;
}

JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultType(JNIEnv *env, jclass cls) { return r_type; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultIsSafePort(JNIEnv *env, jclass cls) { return r_safe; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultPortType(JNIEnv *env, jclass cls) { return r_ptype; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultPortSpeed(JNIEnv *env, jclass cls) { return r_pspeed; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultPortDistance(JNIEnv *env, jclass cls) { return r_pdist; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultPortLat(JNIEnv *env, jclass cls) { return r_plat; }
JNIEXPORT jint JNICALL Java_com_RenveNia_WmEdog_getResultPortAngle(JNIEnv *env, jclass cls) { return r_pangle; }
