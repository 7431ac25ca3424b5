/*
 * Stand-in for the native "lyid" library (liblyid.so of the luyuan head unit, which
 * org.fenberex.drivelive.luyuan.LyID binds to over JNI; no registry serves it). get_lyid writes
 * this machine's id (/etc/machine-id, else the kernel's boot id without dashes) into the array,
 * at most 32 characters, and returns how many it wrote; 0 when neither can be read.
 */
#include <jni.h>
#include <stdio.h>

static int read_id(const char *path, char *out, int max) {
	FILE *f = fopen(path, "r");
	int n = 0, c;
	if (!f) return 0;
	while (n < max && (c = fgetc(f)) != EOF && c != '\n') {
		if (c != '-') out[n++] = (char) c;
	}
	fclose(f);
	return n;
}

JNIEXPORT jint JNICALL Java_org_fenberex_drivelive_luyuan_LyID_get_1lyid(JNIEnv *env, jobject self, jbyteArray lyid) {
	char id[32];
	jsize len = (*env)->GetArrayLength(env, lyid);
	int max = len < 32 ? len : 32;
	int n = read_id("/etc/machine-id", id, max);
	if (n == 0) n = read_id("/proc/sys/kernel/random/boot_id", id, max);
	(*env)->SetByteArrayRegion(env, lyid, 0, n, (const jbyte *) id);
	return n;
}
