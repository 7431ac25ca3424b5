package android.bluesoleil;

import android.os.Parcel;

/**
 * Phonebook, message and call-log records of the BlueSoleil stack, as its creators rebuild them
 * from parcels. Nothing in the tree writes or reads their contents, so they carry none.
 */
public class IVTPimData {
	IVTPimData(Parcel in) {
	}

	public static class CallLog {
		CallLog(Parcel in) {
		}
	}

	public static class Name {
		Name(Parcel in) {
		}
	}

	public static class SMS {
		SMS(Parcel in) {
		}
	}

	public static class Telephone {
		Telephone(Parcel in) {
		}
	}

	public static class Contact {
		Contact(Parcel in) {
		}

		public static class Address {
			Address(Parcel in) {
			}
		}

		public static class Email {
			Email(Parcel in) {
			}
		}

		public static class IM {
			IM(Parcel in) {
			}
		}

		public static class Organization {
			Organization(Parcel in) {
			}
		}

		public static class Photo {
			Photo(Parcel in) {
			}
		}

		public static class Url {
			Url(Parcel in) {
			}
		}
	}
}
