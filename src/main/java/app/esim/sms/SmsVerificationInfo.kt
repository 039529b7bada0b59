package app.esim.sms

/** What the SMS verification info sheet (SmsVerificationInfoBottomSheetBinding) is given; its layout reads nothing yet. */
class SmsVerificationInfo
