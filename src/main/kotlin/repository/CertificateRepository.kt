package repository

/** The older broker editor's certificates, kept by the broker screens' certificate manager. */
class CertificateRepository(val manager: broker.CertificateManager)
