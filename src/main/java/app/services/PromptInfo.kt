package app.services

/** What a prompt text (PromptTextBinding) is bound to; its layout reads nothing yet. */
class PromptInfo
